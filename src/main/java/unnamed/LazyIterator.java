/*
 * A one-element lookahead iterator: hasNext calls the generator once and caches its result until
 * next consumes it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a generated sequence: the owner's source (an Initializer) is called for each next element
 * until it gives null.
 */
public final class LazyIterator implements Iterator {
    public final KindIterable owner;
    private Object next;
    /**
     * True while next holds a fetched value, so repeated hasNext calls invoke the source only
     * once.
     */
    private boolean fetched;

    public LazyIterator(KindIterable owner) {
        this.owner = owner;
    }

    @Override
    public boolean hasNext() {
        if (!fetched) {
            // Assumes the owner's source is an Initializer; any other type throws
            // ClassCastException.
            next = ((Initializer) owner.source).invoke();
            fetched = true;
        }
        // Once the source gives null, fetched stays true, and later calls return false without
        // invoking the source again.
        return next != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        fetched = false;
        return next;
    }
}
