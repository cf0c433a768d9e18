/*
 * Adds only a type to ShapedDrawable; the shape goes straight to the parent constructor.
 */
package unnamed;

/**
 * A chip's background: its shape, filled, and the outline its shadow follows.
 */
public final class ChipShapeDrawable extends ShapedDrawable {
    public ChipShapeDrawable(ShapeAppearance shape) {
        super(shape);
    }
}
