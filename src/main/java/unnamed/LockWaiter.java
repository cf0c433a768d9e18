/*
 * claimed lets tryResume return true to just one caller, so racing releases cannot both claim the
 * same waiter. completeResume then resumes the continuation through its interceptor, so the waiter
 * runs on its own dispatcher.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A coroutine waiting for a mutex. tryResume claims it once; completeResume then resumes it on its
 * dispatcher.
 */
public final class LockWaiter extends WaitingNode {
    private final AtomicBoolean claimed = new AtomicBoolean();

    public LockWaiter(Continuation continuation) {
        super(continuation);
    }

    public boolean tryResume() {
        return claimed.compareAndSet(false, true);
    }

    public void completeResume() {
        ContinuationUtils.intercepted(continuation).resumeWith(Unit.INSTANCE);
    }
}
