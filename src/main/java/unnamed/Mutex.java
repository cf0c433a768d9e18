/*
 * A lock whose whole state is the volatile field _state, changed by compare-and-swap through
 * Unsafe at stateOffset. The state is one of three things: an EmptyState holding a locked marker,
 * a pending StateOperation that any thread seeing it performs before re-reading, or a WaiterQueue
 * of suspended waiters plus an owner marker. unlock and toString both loop until they find a state
 * they can act on.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public final class Mutex {

    public static final AtomicReferenceFieldUpdater stateUpdater
            = AtomicReferenceFieldUpdater.newUpdater(Mutex.class, Object.class, "_state");
    public static final long stateOffset;

    static {
        try {
            // The Unsafe compare-and-swap calls need the raw offset of _state. If the lookup
            // fails, the error is rethrown unchecked and class initialization fails.
            stateOffset = UnsafeAccess.unsafe.objectFieldOffset(Mutex.class.getDeclaredField("_state"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    volatile Object _state;


    public final void unlock() {
        while (true) {
            Object state = _state;
            if (state instanceof EmptyState) {
                // Unlocking a mutex that is not locked is reported as an error.
                if (((EmptyState) state).locked == ButtonTintColors.UNLOCKED) {
                    Errors.checkFailed("Mutex is not locked");
                    return;
                }
                Unsafe unsafe;
                // Retries the swap to the unlocked empty state while the field still holds the
                // state that was read. Once it holds something else, the outer loop re-reads and
                // dispatches again.
                do {
                    unsafe = UnsafeAccess.unsafe;
                    if (unsafe.compareAndSwapObject(this, stateOffset, state, ButtonTintColors.EMPTY_UNLOCKED)) {
                        return;
                    }
                } while (unsafe.getObjectVolatile(this, stateOffset) == state);
            } else if (state instanceof StateOperation) {
                ((StateOperation) state).perform(this);
            } else if (state instanceof WaiterQueue) {
                var queue = (WaiterQueue) state;
                LinkedNode waitingJob;
                // take the first waiter out of the queue, helping a pending removal when needed
                while (true) {
                    waitingJob = (LinkedNode) queue.next();
                    // Reaching the queue itself means no waiter is left.
                    if (waitingJob == queue) {
                        waitingJob = null;
                        break;
                    }
                    if (waitingJob.remove()) {
                        break;
                    }
                    ((RemovedMarker) waitingJob.next()).node.helpRemove();
                }
                if (waitingJob == null) {
                    // With no waiter left, an UnlockOperation is swapped in and performed. A null
                    // result ends the unlock; any other result starts the loop again.
                    StateOperation token = new UnlockOperation(queue);
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeAccess.unsafe;
                        if (unsafe.compareAndSwapObject(this, stateOffset, state, token)) {
                            if (token.perform(this) == null) {
                                return;
                            }
                            break;
                        }
                    } while (unsafe.getObjectVolatile(this, stateOffset) == state);
                    continue;
                }
                LockWaiter waiter = (LockWaiter) waitingJob;
                // A waiter that cannot be resumed is skipped by looping again. A resumed waiter
                // takes ownership directly while the state stays locked.
                if (waiter.tryResume()) {
                    queue.owner = ButtonTintColors.LOCKED;
                    waiter.completeResume();
                    return;
                }
            } else {
                Errors.unexpectedValue(state, "Illegal state ");
                return;
            }
        }
    }

    @Override
    public final String toString() {
        while (true) {
            Object state = _state;
            if (state instanceof EmptyState) {
                // Shows the locked marker of the empty state, or the queue's owner below.
                return "Mutex[" + ((EmptyState) state).locked + "]";
            } else if (state instanceof StateOperation) {
                ((StateOperation) state).perform(this);
            } else if (state instanceof WaiterQueue) {
                return "Mutex[" + ((WaiterQueue) state).owner + "]";
            } else {
                Errors.unexpectedValue(state, "Illegal state ");
                return null;
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
