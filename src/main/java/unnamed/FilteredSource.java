/*
 * Pairs a consumer with a context key, storing the unwrapped base key so that nested wrappers
 * never stack.
 */
package unnamed;

public final class FilteredSource
implements ContextKey {
    public final Consumer listener;
    public final ContextKey delegate;

    public FilteredSource(ContextKey subscribable, Consumer consumer) {
        // A null key throws NullPointerException here.
        subscribable.getClass();
        this.listener = consumer;
        // always point at the outermost base key
        this.delegate = subscribable instanceof FilteredSource ? ((FilteredSource)subscribable).delegate : subscribable;
    }
}
