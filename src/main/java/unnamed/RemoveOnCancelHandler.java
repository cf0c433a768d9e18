package unnamed;

/**
 * On cancellation, removes the target node. Kind 0 holds a ReceiveNode and kind 1 a WaitingNode.
 */
public final class RemoveOnCancelHandler extends CancellationCallback {
    public final byte kind;
    public final LinkedNode target;

    public RemoveOnCancelHandler(ReceiveNode receiveNode, PendingContinuation continuation) {
        super();
        kind = 0;
        this.target = receiveNode;
    }

    @Override
    public final void onCancel(Throwable th) {
        byte b = this.kind;
        LinkedNode node = this.target;
        switch (b) {
            case 0:
                ((ReceiveNode) node).remove();
                return;
            default:
                ((WaitingNode) node).remove();
                return;
        }
    }

    /**
     * Both kinds delegate to onCancel and return Unit, so the handler can also be called as a
     * function.
     */
    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Throwable th = (Throwable) obj;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                onCancel(th);
                return unit;
            default:
                onCancel(th);
                return unit;
        }
    }

    /**
     * The label tells the two kinds apart.
     */
    @Override
    public final String toString() {
        byte b = this.kind;
        LinkedNode node = this.target;
        switch (b) {
            case 0:
                return "RemoveReceiveOnCancel[" + ((ReceiveNode) node) + ']';
            default:
                return "RemoveOnCancel[" + ((WaitingNode) node) + ']';
        }
    }

    public RemoveOnCancelHandler(WaitingNode waitingNode) {
        super();
        kind = 1;
        this.target = waitingNode;
    }
}
