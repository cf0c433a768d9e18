/*
 * Coroutine with one hook: after completion it forwards any failure recorded in unhandled,
 * together with its context, to CoroutineExceptionHandlers.
 */
package unnamed;

/**
 * A launched coroutine. Nothing waits for its result, so a failure that no parent took over goes
 * to the coroutine exception handlers.
 */
public final class StandaloneCoroutine extends CoroutineBase {
    public StandaloneCoroutine(CoroutineContext parentContext) {
        super(parentContext, true);
    }

    @Override
    public void afterCompletion(Object state) {
        Throwable failure = unhandled;
        // null means no failure was left unhandled, so nothing is reported.
        if (failure != null) {
            CoroutineExceptionHandlers.handleException(context, failure);
        }
    }
}
