/*
 * Keeps the given array without copying, so later writes to it show in the list; AbstractList
 * makes the list itself read-only.
 */
package unnamed;

import java.util.AbstractList;

/** The fixed entries of an enumeration, in declaration order. */
public final class EntryList extends AbstractList<Object> {
    public final Object[] entries;

    public EntryList(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
