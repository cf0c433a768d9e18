/*
 * Anything that launches coroutines need only expose its CoroutineContext.
 */
package unnamed;

/**
 * What coroutines are launched in: its context holds their parent job and their dispatcher.
 */
public interface TaskScope {
    CoroutineContext getContext();
}
