/*
 * Lets a Traversable be used in for-each loops. Each iterator() call asks source again, so the
 * result is a live view, not a copy.
 */
package unnamed;

import java.util.Iterator;

/**
 * A Traversable seen as an Iterable.
 */
public final class IterableList implements Iterable {
    public final Traversable source;

    public IterableList(Traversable source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return source.iterator();
    }
}
