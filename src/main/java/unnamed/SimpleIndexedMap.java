/*
 * Keys and values sit at matching indexes of two lists, and count is kept equal to their size.
 * Lookup is a linear scan, so each get, put or remove takes time in proportion to the number of
 * entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A map kept as parallel key and value lists, read by index in insertion order.
 */
public class SimpleIndexedMap {
    public final ArrayList<Object> keys = new ArrayList<>();
    public final ArrayList<Object> values = new ArrayList<>();
    public int count;

    public int indexOfKey(Object key) {
        for (int i = 0; i < count; i++) {
            // Objects.equals makes a null key valid, found like any other.
            if (Objects.equals(keys.get(i), key)) {
                return i;
            }
        }
        return -1;
    }

    public Object keyAt(int index) {
        return keys.get(index);
    }

    public Object valueAt(int index) {
        return values.get(index);
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? values.get(index) : null;
    }

    /** Returns the value the key had before, or null. */
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            // An existing key keeps its index; only its value is replaced.
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        count++;
        return null;
    }

    public Object removeAt(int index) {
        keys.remove(index);
        // Both lists shrink, so every index after index moves down by one. Example: removing index
        // 1 of [a, b, c] leaves [a, c], with c now at 1.
        count--;
        return values.remove(index);
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }
}
