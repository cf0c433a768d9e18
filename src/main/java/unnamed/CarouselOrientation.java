/*
 * Holds the orientation kind and the layout manager whose padding bounds the content; any nonzero
 * kind is vertical.
 */
package unnamed;

/**
 * Where a carousel's content starts and ends: kind 0 runs horizontally inside the left and right
 * padding, any other kind vertically inside the top and bottom padding.
 */
public final class CarouselOrientation {
    public final int kind;
    public final LayoutManagerBase layoutManager;

    public CarouselOrientation(int kind, LayoutManagerBase layoutManager) {
        this.kind = kind;
        this.layoutManager = layoutManager;
    }
}
