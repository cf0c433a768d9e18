/*
 * Lets a launcher bind a suspending block to its coroutine before the block starts.
 */
package unnamed;

/**
 * A suspending block with a receiver: create makes a fresh frame bound to a completion, invoke
 * creates and runs it up to its first suspension.
 */
public interface ContinuationLambda {
    Object invoke(Object receiver, Object continuation);

    Continuation create(Continuation completion, Object receiver);
}
