/*
 * Pairs a list node with the continuation to resume; the continuation is fixed at construction.
 */
package unnamed;

/**
 * A list node for a suspended coroutine waiting its turn.
 */
public abstract class WaitingNode extends LinkedNode {
    public final Continuation continuation;

    public WaitingNode(Continuation continuation) {
        this.continuation = continuation;
    }
}
