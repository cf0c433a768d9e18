/*
 * Holds a preview frame's width and height as an immutable pair of doubles.
 */
package unnamed;

// A preview frame size in pixels.
public final class FrameSize {
    public final double width;
    public final double height;

    public FrameSize(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
