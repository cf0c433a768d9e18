/*
 * Moves a suspending block onto another context. It merges that context into the caller's and
 * fails at once if the merged job is already cancelled. It then starts the block inside a
 * DispatchedCoroutine, which later resumes the caller with the block's result.
 */
package unnamed;

public final class BuildersKt {
    /**
     * Runs block with context added to the caller's, on that context's dispatcher, and resumes the
     * caller on its own dispatcher with the block's result. Always suspends.
     */
    public static Object withContext(CoroutineContext context, ContinuationLambda block, ContinuationBase uCont) {
        // Elements of context replace the caller's ones with the same key; for example, a
        // dispatcher given here wins over the caller's dispatcher.
        CoroutineContext newContext = uCont.getContext().plus(context);
        JobHandle job = (JobHandle) newContext.get(JobHandle.KEY);
        if (job != null && job.isCancelled()) {
            // Thrown before the block is created, so a cancelled job never starts it.
            throw job.getCancellationException();
        }
        DispatchedCoroutine coroutine = new DispatchedCoroutine(newContext, uCont);
        // The coroutine serves as both the block's completion and its receiver scope.
        ContinuationUtils.resumeCancellable(
                ContinuationUtils.intercepted(block.create(coroutine, coroutine)), Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
