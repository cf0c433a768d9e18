/*
 * Iterable whose kind picks the iterator. Kind 0 delegates to a Traversable source, and kinds 1
 * and 2 wrap this object in a LazyIterator or CyclicIterator. Any other kind returns the source
 * itself as the iterator.
 */
package unnamed;

import java.util.Iterator;

public final class KindIterable implements Traversable {
    public final byte kind;
    public final Object source;

    public KindIterable(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((Traversable)this.source).iterator();
            case 1:
                return new LazyIterator(this);
            case 2:
                return new CyclicIterator(this);
            default:
                // The same iterator object comes back on every call, so it can be traversed only
                // once.
                return (Iterator)this.source;
        }
    }
}
