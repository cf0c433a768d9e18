/*
 * Only forwards the continuation to WaitingNode; the class type itself marks the node as a
 * receiver.
 */
package unnamed;

/**
 * A coroutine waiting in a channel's queue to receive an element.
 */
public final class ReceiveNode extends WaitingNode {
    public ReceiveNode(Continuation continuation) {
        super(continuation);
    }
}
