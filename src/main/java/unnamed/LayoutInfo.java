/*
 * An immutable value object whose equality and hash depend only on bounds, so two reports of the
 * same window bounds compare equal.
 */
package unnamed;

/** What the window layout backend reports for an activity: the bounds of its window. */
public final class LayoutInfo {
    public final BoundsRect bounds;

    public LayoutInfo(BoundsRect bounds) {
        this.bounds = bounds;
    }

    // equal reports are told apart from changes by value
    @Override
    public boolean equals(Object other) {
        // Other types, and null, are never equal.
        return other instanceof LayoutInfo && bounds.equals(((LayoutInfo) other).bounds);
    }

    @Override
    public int hashCode() {
        return bounds.hashCode();
    }
}
