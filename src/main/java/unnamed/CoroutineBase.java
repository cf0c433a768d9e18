/*
 * Joins a job to a continuation. The body's result arrives through resumeWith and completes the
 * job; afterResume and afterCompletion then report the final state. Subclasses implement
 * afterCompletion and may mark themselves scoped.
 */
package unnamed;

/**
 * A coroutine: the job of its body and the continuation the body completes. Its context is the
 * parent context with this job in place of the parent's.
 */
public abstract class CoroutineBase extends JobHandle implements Continuation, TaskScope {
    public final CoroutineContext context;

    public CoroutineBase(CoroutineContext parentContext, boolean initParentJob) {
        // With initParentJob false the job starts with no parent, even when the context holds a
        // job.
        super(initParentJob ? (JobHandle) parentContext.get(JobHandle.KEY) : null);
        // plus puts this job under the job key, replacing the parent's job.
        this.context = parentContext.plus(this);
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    final boolean hasBody() {
        return true;
    }

    /** A scoped coroutine hands its failure to the caller it resumes, not to its parent job. */
    public boolean isScoped() {
        return false;
    }

    @Override
    final boolean cancelParent(Throwable cause) {
        // True for a scoped coroutine without asking the parent job; otherwise JobHandle's answer.
        return isScoped() || super.cancelParent(cause);
    }

    /** The body ended with result (a value or a ResultKt failure). */
    @Override
    public final void resumeWith(Object result) {
        // A failure result becomes CompletedExceptionally with the same exception; any other value
        // is the completed state itself.
        Object state = result instanceof ResultKt.Failure
                ? new CompletedExceptionally(((ResultKt.Failure) result).exception) : result;
        // afterResume runs only when makeCompleting returns true, and it gets finalState, not
        // state.
        if (makeCompleting(state)) {
            afterResume(finalState);
        }
    }

    /** The job completed when its last child did, after the body had ended. */
    public abstract void afterCompletion(Object state);

    /** The job completed as its body ended, on the body's thread. */
    public void afterResume(Object state) {
        afterCompletion(state);
    }
}
