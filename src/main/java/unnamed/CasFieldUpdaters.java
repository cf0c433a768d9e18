package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Holds the updaters used to set the fields of {@link ThreadNode} and {@link NodeOwner}
 * with compare-and-set semantics.
 */
public final class CasFieldUpdaters
    extends ButtonTintColors
{
    public final AtomicReferenceFieldUpdater updaterThread;
    public final AtomicReferenceFieldUpdater updaterNext;
    public final AtomicReferenceFieldUpdater updaterPrev;
    public final AtomicReferenceFieldUpdater updaterState;
    public final AtomicReferenceFieldUpdater updaterItem;

    public CasFieldUpdaters(
        AtomicReferenceFieldUpdater updaterThread,
        AtomicReferenceFieldUpdater updaterNext,
        AtomicReferenceFieldUpdater updaterPrev,
        AtomicReferenceFieldUpdater updaterState,
        AtomicReferenceFieldUpdater updaterItem
    ) {
        this.updaterThread = updaterThread;
        this.updaterNext = updaterNext;
        this.updaterPrev = updaterPrev;
        this.updaterState = updaterState;
        this.updaterItem = updaterItem;
    }

    @Override
    public final void setNext(ThreadNode node, ThreadNode value) {
        // lazySet is an ordered store without a full fence, so other threads may observe the value
        // late.
        updaterNext.lazySet(node, value);
    }

    @Override
    public final void putThread(ThreadNode node, Thread value) {
        updaterThread.lazySet(node, value);
    }

    /**
     * Always swaps expect for REMOVED; there is no argument for the new value.
     */
    @Override
    public final boolean casState(NodeOwner owner, NodeState expect) {
        AtomicReferenceFieldUpdater updater;
        // A failed CAS is retried only while the field still holds expect by reference. Once
        // another value is seen, the method returns false.
        do {
            if ((updater = updaterState).compareAndSet(owner, expect, NodeState.REMOVED)) {
                return true;
            }
        } while (updater.get(owner) == expect);
        return false;
    }

    @Override
    public final boolean casItem(NodeOwner owner, Object expect, Object value) {
        // Same retry rule as casState, but the new value is supplied by the caller.
        AtomicReferenceFieldUpdater updater;
        do {
            if ((updater = updaterItem).compareAndSet(owner, expect, value)) {
                return true;
            }
        } while (updater.get(owner) == expect);
        return false;
    }

    @Override
    public final boolean casNext(NodeOwner owner, ThreadNode expect, ThreadNode value) {
        AtomicReferenceFieldUpdater updater;
        do {
            // Works on the field held by updaterPrev.
            if ((updater = updaterPrev).compareAndSet(owner, expect, value)) {
                return true;
            }
        } while (updater.get(owner) == expect);
        return false;
    }
}
