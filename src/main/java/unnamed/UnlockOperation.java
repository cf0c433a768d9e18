/*
 * Acts as a descriptor placed in the mutex state, choosing its final state and returning
 * UNLOCK_FAIL when a waiter turned up.
 */
package unnamed;

/**
 * Unlocks a mutex whose waiter queue looked empty: the state becomes unlocked if the queue is still
 * empty, and goes back to the queue if a waiter came in meanwhile.
 */
public final class UnlockOperation extends StateOperation {
    static final Object UNLOCK_FAIL = new ButtonTintColors.Symbol("UNLOCK_FAIL");

    public final WaiterQueue queue;

    public UnlockOperation(WaiterQueue queue) {
        this.queue = queue;
    }

    @Override
    public Object perform(Object affected) {
        // A queue whose next is itself has no waiter linked.
        Object failure = queue.next() == queue ? null : UNLOCK_FAIL;
        // Succeeds only while the state still holds this operation.
        Mutex.stateUpdater.compareAndSet(affected, this, failure == null ? ButtonTintColors.EMPTY_UNLOCKED : queue);
        return failure;
    }
}
