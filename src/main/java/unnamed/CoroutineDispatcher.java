/*
 * Every dispatcher sits under the one shared KEY, so a context holds at most one dispatcher and a
 * later one replaces it.
 */
package unnamed;

/**
 * The context element that decides on which thread a coroutine's code runs.
 */
public abstract class CoroutineDispatcher extends CoroutineContext {
    public static final ContextKey KEY = new ContextKey() {
        @Override
        public String toString() {
            return "ContinuationInterceptor";
        }
    };

    @Override
    public final Object getKey() {
        return KEY;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);
}
