/*
 * element is read from DispatcherHolder.main once, when this class is initialised.
 */
package unnamed;

/**
 * The element a UI scope adds to its job: the main dispatcher.
 */
public final class ScopeElements {
    public static final CoroutineContext element = DispatcherHolder.main;
}
