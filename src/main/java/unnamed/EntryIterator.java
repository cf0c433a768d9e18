/*
 * index is the next position to read and only moves forward; hasNext compares it with the list's
 * current size, and next past the end throws NoSuchElementException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks an EntryList in order. */
public final class EntryIterator implements Iterator<Object> {
    public final EntryList list;
    public int index;

    public EntryIterator(EntryList list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
