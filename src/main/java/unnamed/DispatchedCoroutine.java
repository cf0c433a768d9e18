/*
 * Sends every resume through afterCompletion, so resuming after the block takes the same path as
 * the block completing.
 */
package unnamed;

/**
 * The coroutine of a withContext block on another dispatcher: however the block ends, the caller
 * resumes on its own dispatcher.
 */
public final class DispatchedCoroutine extends ValueAdapter {
    public DispatchedCoroutine(CoroutineContext context, ContinuationBase uCont) {
        super(context, uCont);
    }

    @Override
    public void afterResume(Object state) {
        afterCompletion(state);
    }
}
