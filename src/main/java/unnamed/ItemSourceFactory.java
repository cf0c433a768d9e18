/*
 * An immutable holder of the key that loading begins at, fixed at construction.
 */
package unnamed;

/** Makes the sources a pager loads its pages from, starting at the initial key (null: the first page). */
public final class ItemSourceFactory {
    public final Object initialKey;

    public ItemSourceFactory(Object initialKey) {
        this.initialKey = initialKey;
    }
}
