/*
 * Repeats owner.source without end: whenever the current pass is used up, hasNext starts a fresh
 * iterator of the source, and next goes through hasNext so it never reads from an exhausted pass.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the owner's source (an Iterable) over and over; an empty source gives nothing.
 */
public final class CyclicIterator implements Iterator {
    public final KindIterable owner;
    private Iterator current;

    public CyclicIterator(KindIterable owner) {
        this.owner = owner;
    }

    @Override
    public boolean hasNext() {
        // If the fresh pass is empty at once, the source is empty and hasNext returns false
        // instead of looping.
        if (current == null || !current.hasNext()) {
            current = ((Iterable) owner.source).iterator();
        }
        return current.hasNext();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return current.next();
    }
}
