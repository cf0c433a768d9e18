/*
 * Implements the ButtonTintColors operations on ThreadNode and NodeOwner through five injected
 * AtomicReferenceFieldUpdater instances. The set methods use lazySet, an ordered write with no
 * compare step. The cas methods retry compareAndSet while the field still holds the expected
 * reference, and return false once another value is observed.
 */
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
    public final AtomicReferenceFieldUpdater updaterWaiters;
    public final AtomicReferenceFieldUpdater updaterListeners;
    public final AtomicReferenceFieldUpdater updaterValue;

    public CasFieldUpdaters(
        AtomicReferenceFieldUpdater updaterThread,
        AtomicReferenceFieldUpdater updaterNext,
        AtomicReferenceFieldUpdater updaterWaiters,
        AtomicReferenceFieldUpdater updaterListeners,
        AtomicReferenceFieldUpdater updaterValue
    ) {
        this.updaterThread = updaterThread;
        this.updaterNext = updaterNext;
        this.updaterWaiters = updaterWaiters;
        this.updaterListeners = updaterListeners;
        this.updaterValue = updaterValue;
    }

    @Override
    public final void setNext(ThreadNode node, ThreadNode value) {
        // lazySet does not wait for other threads to see the write, unlike a volatile set.
        updaterNext.lazySet(node, value);
    }

    @Override
    public final void putThread(ThreadNode node, Thread value) {
        updaterThread.lazySet(node, value);
    }

    @Override
    public final boolean casListeners(NodeOwner owner, NodeState expect) {
        AtomicReferenceFieldUpdater updater;
        do {
            // The new value is always NodeState.REMOVED. The loop repeats only while the field is
            // still the same reference as expect (== comparison), so a spurious failure is
            // retried, but a change by another thread ends with false.
            if ((updater = updaterListeners).compareAndSet(owner, expect, NodeState.REMOVED)) {
                return true;
            }
        } while (updater.get(owner) == expect);
        return false;
    }

    @Override
    public final boolean casValue(NodeOwner owner, Object expect, Object value) {
        // Same retry rule as casListeners, but the new value is supplied by the caller.
        AtomicReferenceFieldUpdater updater;
        do {
            if ((updater = updaterValue).compareAndSet(owner, expect, value)) {
                return true;
            }
        } while (updater.get(owner) == expect);
        return false;
    }

    @Override
    public final boolean casWaiters(NodeOwner owner, ThreadNode expect, ThreadNode value) {
        AtomicReferenceFieldUpdater updater;
        do {
            if ((updater = updaterWaiters).compareAndSet(owner, expect, value)) {
                return true;
            }
        } while (updater.get(owner) == expect);
        return false;
    }
}
