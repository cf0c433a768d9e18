/*
 * Immutable single value; cornerSize is multiplied by the drawable state's scale before use.
 */
package unnamed;

/**
 * The shape of a ShapedDrawable: a rectangle whose corners are rounded by cornerSize pixels.
 */
public final class ShapeAppearance {
    public final float cornerSize;

    public ShapeAppearance(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
