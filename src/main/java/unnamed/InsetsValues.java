/*
 * An immutable four-side value that InsetsSnapshotImpl.getInsets copies out of platform Insets.
 */
package unnamed;

/**
 * One inset per side, in pixels.
 */
public final class InsetsValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
