/*
 * A single entry point that takes the argument and the continuation that receives the result.
 */
package unnamed;

/**
 * A suspend function of one argument; ResultContinuation is its frame between suspensions.
 */
public interface SuspendFunction {
    Object invoke(Object value, Continuation continuation);
}
