/*
 * Cancellation handler that unlinks a node from its list when cancelled. Kind 0 holds a receive
 * node and kind 1 a waiting node; both remove the node the same way. Only toString tells the two
 * kinds apart.
 */
package unnamed;

public final class RemoveOnCancelHandler extends CancellationCallback {
    public final byte kind;
    public final LinkedNode target;

    public RemoveOnCancelHandler(ReceiveNode receiveNode, PendingContinuation continuation) {
        super();
        kind = 0;
        this.target = receiveNode;
    }

    @Override
    public final void onCancel(Throwable cause) {
        // Removal does not depend on the cause, so any cancellation reason, including a null
        // cause, unlinks the node.
        LinkedNode node = this.target;
        switch (this.kind) {
            case 0:
                node.remove();
                return;
            default:
                node.remove();
                return;
        }
    }

    /**
     * Both kinds delegate to onCancel and return Unit, so the handler can also be called as a
     * function.
     */
    @Override
    public final Object invoke(Object value) {
        Throwable cause = (Throwable) value;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onCancel(cause);
                return unit;
            default:
                onCancel(cause);
                return unit;
        }
    }

    @Override
    public final String toString() {
        LinkedNode node = this.target;
        switch (this.kind) {
            case 0:
                // The node is printed through its own toString inside the label for its kind.
                return "RemoveReceiveOnCancel[" + node + ']';
            default:
                return "RemoveOnCancel[" + node + ']';
        }
    }

    /**
     * This is the kind 1 constructor, for a waiting node; it shares the removal logic with kind 0.
     */
    public RemoveOnCancelHandler(WaitingNode waitingNode) {
        super();
        kind = 1;
        this.target = waitingNode;
    }
}
