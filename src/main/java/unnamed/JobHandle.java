/*
 * Keeps a job's lifetime as a small state machine guarded by the object's monitor: ACTIVE, then
 * COMPLETING once the body ends, then COMPLETED once no children remain. A child registers through
 * attachChild from its constructor and holds a ChildHandle back to its parent. When the child
 * finishes, it disposes that handle, which calls childCompleted and may complete the parent.
 * Cancellation flows down to every child through cancelImpl, while failures other than
 * cancellation flow up through cancelParent. A subclass whose hasBody returns true ends through
 * makeCompleting; a plain job finishes only after it is cancelled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

/**
 * A job: active until its body completes and all its children complete. Cancelling it cancels its
 * children; a child that fails with anything but a cancellation cancels its parent.
 */
public class JobHandle extends CoroutineContext {
    public static final ContextKey KEY = new ContextKey() {
        @Override
        public String toString() {
            return "Job";
        }
    };

    /**
     * Status only moves forward. Cancellation is tracked separately in cancelCause, so a job can
     * be cancelling while ACTIVE or COMPLETING.
     */
    private static final int ACTIVE = 0;
    // the body is done, children are still running
    private static final int COMPLETING = 1;
    private static final int COMPLETED = 2;

    /** The final state of a job that failed or was cancelled. */
    public static final class CompletedExceptionally {
        public final Throwable cause;

        public CompletedExceptionally(Throwable cause) {
            this.cause = cause;
        }
    }

    /**
     * Guarded by this job's monitor. cancelImpl copies the list and cancels the children after
     * releasing the lock, so no child's lock is taken while this one is held.
     */
    private final ArrayList<JobHandle> children = new ArrayList<>();
    /**
     * NonDisposableHandle.INSTANCE for a root job, otherwise a ChildHandle pointing at the parent.
     */
    private final ChildJobHandle parentHandle;
    private int status;
    /**
     * The first cause wins; cancelImpl ignores every later call.
     */
    private Throwable cancelCause;
    /**
     * The body's result, held while the job is COMPLETING and waits for its children.
     */
    private Object proposedState;
    /**
     * Set once, when the job reaches COMPLETED: either the proposed value, or a
     * CompletedExceptionally if the job failed or was cancelled. A cancelled job therefore never
     * completes with a plain value.
     */
    Object finalState;
    // a failure that no parent took over; a launched coroutine reports it
    Throwable unhandled;

    public JobHandle(JobHandle parent) {
        if (parent == null) {
            parentHandle = NonDisposableHandle.INSTANCE;
            return;
        }
        parentHandle = new ChildHandle(parent, this);
        // a child of a cancelled or completed job starts cancelled
        Throwable cause = parent.attachChild(this);
        if (cause != null) {
            // A parent cause that is not a cancellation gets wrapped. The child then fails with a
            // CancellationException, which finishCompletion never reports upward as the child's
            // own failure.
            cancelImpl(cause instanceof CancellationException ? cause
                    : new JobCancellation("Parent job is Cancelling", cause, parent));
        }
    }

    @Override
    public final Object getKey() {
        return KEY;
    }

    public String getMessage() {
        return "Job was cancelled";
    }

    public final synchronized boolean isCancelled() {
        return cancelCause != null;
    }

    public final synchronized boolean isCompleted() {
        return status == COMPLETED;
    }

    /** The exception a cancelled job's coroutine resumes with; null while not cancelled. */
    public final synchronized CancellationException getCancellationException() {
        if (cancelCause == null) {
            return null;
        }
        // A CancellationException cause comes back as it is. Any other cause is wrapped with this
        // job's message; for example, an IOException becomes a JobCancellation whose cause is that
        // IOException.
        return cancelCause instanceof CancellationException ? (CancellationException) cancelCause
                : new JobCancellation(getMessage(), cancelCause, this);
    }

    /** A null cause cancels with a JobCancellation. */
    public final void cancel(Throwable cause) {
        cancelImpl(cause == null ? new JobCancellation(getMessage(), null, this) : cause);
    }

    /**
     * Only the first call on a job that has not completed records a cause and cascades; every
     * later call returns at once.
     */
    final void cancelImpl(Throwable cause) {
        ArrayList<JobHandle> toCancel;
        synchronized (this) {
            if (status == COMPLETED || cancelCause != null) {
                return;
            }
            cancelCause = cause;
            // The children are snapshotted under the lock and cancelled after it is released,
            // because each child locks itself and may call back into childCompleted here.
            toCancel = new ArrayList<>(children);
        }
        // Children always receive a CancellationException, so a failure does not bounce back up
        // from them as their own.
        CancellationException childCause = cause instanceof CancellationException ? (CancellationException) cause
                : new JobCancellation("Parent job is Cancelling", cause, this);
        for (JobHandle child : toCancel) {
            child.cancelImpl(childCause);
        }
        // A plain job has no body of its own: once cancelled it completes when its children do.
        if (!hasBody()) {
            // When status is no longer ACTIVE, makeCompleting returns false, and completion is
            // left to the running finishCompletion path.
            makeCompleting(new CompletedExceptionally(cause));
        }
    }

    /** A coroutine has a body whose end completes it; a plain job only ends by cancellation. */
    boolean hasBody() {
        // Plain jobs return false. A subclass that returns true has to call makeCompleting itself
        // when its body ends.
        return false;
    }

    /** Adds child; returns why it must start cancelled, or null. */
    private Throwable attachChild(JobHandle child) {
        synchronized (this) {
            // A completed parent takes no new children. The child starts cancelled and is never
            // added, so when it ends, the removal in childCompleted finds nothing.
            if (status == COMPLETED) {
                return new JobCancellation("Parent job has completed", null, this);
            }
            children.add(child);
            // Returns the cancel cause under the same lock as the add, so no child can slip in
            // between cancelImpl recording the cause and copying the list.
            return cancelCause;
        }
    }

    /**
     * A child failed: a cancellation is its own affair, anything else cancels this job. True when
     * this job takes over reporting the failure.
     */
    public boolean childCancelled(Throwable cause) {
        if (cause instanceof CancellationException) {
            // A cancellation counts as handled and leaves this job running.
            return true;
        }
        cancelImpl(cause);
        // A plain job returns false, since it is cancelled but has no body to rethrow from. The
        // child then keeps the failure in unhandled.
        return hasBody();
    }

    final void childCompleted(JobHandle child) {
        boolean last;
        synchronized (this) {
            // Only the removal that empties the list while the body is done finishes the job. For
            // example, with the body done and two children left, the second child to end completes
            // the parent; a child ending while the job is ACTIVE simply leaves.
            last = children.remove(child) && children.isEmpty() && status == COMPLETING;
        }
        // finishCompletion still returns false if another thread completed the job first or a new
        // child attached. afterCompletion runs only for the call that actually completed the job.
        if (last && finishCompletion() && this instanceof CoroutineBase) {
            ((CoroutineBase) this).afterCompletion(finalState);
        }
    }

    /**
     * The body ended with state (a value or CompletedExceptionally). True when the job completed
     * at once; false when it waits for children, and then afterCompletion reports the end.
     */
    final boolean makeCompleting(Object state) {
        synchronized (this) {
            // A second makeCompleting call is ignored and returns false, and so is a call made
            // after cancellation has already moved a plain job past ACTIVE.
            if (status != ACTIVE) {
                return false;
            }
            status = COMPLETING;
            proposedState = state;
        }
        if (state instanceof CompletedExceptionally) {
            // A failed body cancels its children and records the cause. If cancelCause was already
            // set, this call does nothing more.
            cancelImpl(((CompletedExceptionally) state).cause);
        }
        return finishCompletion();
    }

    private boolean finishCompletion() {
        Throwable failure;
        synchronized (this) {
            // a child attached meanwhile: its completion finishes this job
            if (status == COMPLETED || !children.isEmpty()) {
                // Returning false leaves completion to the last childCompleted call.
                return false;
            }
            // A failed body's cause takes precedence over an earlier cancel cause; with neither,
            // the proposed value is kept. For example, if cancel(null) comes first and the body
            // then returns 5, finalState wraps the JobCancellation, not 5.
            failure = proposedState instanceof CompletedExceptionally
                    ? ((CompletedExceptionally) proposedState).cause : cancelCause;
            finalState = failure != null ? new CompletedExceptionally(failure) : proposedState;
            status = COMPLETED;
        }
        // Cancellations never go upward. Other failures are offered to the parent and stay in
        // unhandled only when cancelParent returns false. After this, the parent handle is
        // disposed outside the lock, which for a child runs the parent's childCompleted.
        if (failure != null && !(failure instanceof CancellationException) && !cancelParent(failure)) {
            unhandled = failure;
        }
        ((Disposable) parentHandle).dispose();
        return true;
    }

    /** True when the parent (or the caller, for a scoped coroutine) takes the failure over. */
    boolean cancelParent(Throwable cause) {
        return parentHandle.childCancelled(cause);
    }

    @Override
    public String toString() {
        String state;
        synchronized (this) {
            // A body failure also sets cancelCause through makeCompleting, so a failed job shows
            // as Cancelled too.
            state = status == COMPLETED ? (cancelCause != null ? "Cancelled" : "Completed")
                    : (cancelCause != null ? "Cancelling" : "Active");
        }
        return getClass().getSimpleName() + "{" + state + "}@" + Integer.toHexString(hashCode());
    }

    /** The link a child keeps to this job; dispose detaches the completed child. */
    static final class ChildHandle implements ChildJobHandle, Disposable {
        final JobHandle parent;
        final JobHandle child;

        ChildHandle(JobHandle parent, JobHandle child) {
            this.parent = parent;
            this.child = child;
        }

        @Override
        public boolean childCancelled(Throwable cause) {
            return parent.childCancelled(cause);
        }

        @Override
        public JobHandle getParent() {
            return parent;
        }

        @Override
        public void dispose() {
            // Called from the child's finishCompletion once the child has reached COMPLETED.
            parent.childCompleted(child);
        }
    }
}
