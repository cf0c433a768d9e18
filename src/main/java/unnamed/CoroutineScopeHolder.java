/*
 * Wraps one context fixed at construction; getContext returns it unchanged and toString prints it.
 */
package unnamed;

/**
 * A scope over a fixed context.
 */
public final class CoroutineScopeHolder implements TaskScope {
    public final CoroutineContext context;

    public CoroutineScopeHolder(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ")";
    }
}
