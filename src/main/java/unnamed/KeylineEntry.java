package unnamed;

/**
 * One keyline of a carousel: a place along it where an item is shown at a set size.
 */
public final class KeylineEntry {
}
