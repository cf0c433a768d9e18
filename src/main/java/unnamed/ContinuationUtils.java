/*
 * Routes resumption through the context's dispatcher. intercepted and dispatched wrap a
 * continuation in Dispatched when its context holds a CoroutineDispatcher. resumeCancellable
 * resumes either through that wrapper or directly, and both paths put in a cancellation failure if
 * the context's job is already cancelled. recoverResult turns a job's exceptional final state into
 * a ResultKt failure.
 */
package unnamed;

public final class ContinuationUtils {
    /** continuation, resumed through its context's dispatcher if it has one. */
    public static Continuation intercepted(Continuation continuation) {
        // A frame keeps its own cached wrapper, so repeated calls on one frame give the same
        // object.
        if (continuation instanceof ContinuationBase) {
            return ((ContinuationBase) continuation).intercepted();
        }
        return dispatched(continuation);
    }

    static Continuation dispatched(Continuation continuation) {
        CoroutineDispatcher dispatcher =
                (CoroutineDispatcher) continuation.getContext().get(CoroutineDispatcher.KEY);
        // With no dispatcher, the continuation comes back as is and later runs on whatever thread
        // resumes it.
        return dispatcher == null ? continuation : new Dispatched(dispatcher, continuation);
    }

    /** Resumes with result, or with the cancellation if the job was cancelled by then. */
    public static void resumeCancellable(Continuation continuation, Object result) {
        if (continuation instanceof Dispatched) {
            ((Dispatched) continuation).resume(result, true);
        } else {
            // Without a wrapper, the job is checked now, on the calling thread; a context with no
            // job counts as not cancelled.
            JobHandle job = (JobHandle) continuation.getContext().get(JobHandle.KEY);
            continuation.resumeWith(cancelledResult(job, result));
        }
    }

    /** A job's final state as a resume result. */
    public static Object recoverResult(Object state) {
        if (state instanceof JobHandle.CompletedExceptionally) {
            return ResultKt.createFailure(((JobHandle.CompletedExceptionally) state).cause);
        }
        return state;
    }

    static Object cancelledResult(JobHandle job, Object result) {
        if (job != null && job.isCancelled()) {
            return ResultKt.createFailure(job.getCancellationException());
        }
        return result;
    }

    /** Resumes the continuation as a task on the dispatcher. */
    static final class Dispatched implements Continuation {
        final CoroutineDispatcher dispatcher;
        final Continuation continuation;

        Dispatched(CoroutineDispatcher dispatcher, Continuation continuation) {
            this.dispatcher = dispatcher;
            this.continuation = continuation;
        }

        @Override
        public CoroutineContext getContext() {
            return continuation.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            resume(result, false);
        }

        void resume(Object result, boolean cancellable) {
            CoroutineContext context = continuation.getContext();
            // With cancellable set, the job is checked inside the task when it runs on the
            // dispatcher, so a cancellation that arrives between dispatch and run is still seen.
            dispatcher.dispatch(context, () -> continuation.resumeWith(cancellable
                    ? cancelledResult((JobHandle) context.get(JobHandle.KEY), result) : result));
        }
    }
}
