/*
 * Its single value is compared by identity, as ContinuationBase does after invokeSuspend.
 */
package unnamed;

/**
 * Returned by a suspend function that will resume its continuation later instead of returning.
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
