/*
 * Gives SimpleIndexedMap a copy constructor that fills the inherited key and value lists.
 */
package unnamed;

/**
 * A SimpleIndexedMap that can start as a copy of another.
 */
public class IndexedMap extends SimpleIndexedMap {
    public IndexedMap() {
    }

    public IndexedMap(IndexedMap copy) {
        // A null source gives an empty map, the same as the no-argument constructor.
        if (copy != null) {
            keys.addAll(copy.keys);
            values.addAll(copy.values);
            count = copy.count;
        }
    }
}
