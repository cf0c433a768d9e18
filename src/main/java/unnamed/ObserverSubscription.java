package unnamed;

public final class ObserverSubscription extends ObserverBase {
    public th0 target;
    public final byte kind;

    public ObserverSubscription(th0 target) {
        super();
        this.kind = 0;
        this.target = target;
    }

    @Override
    public void onEnter(th0 child) {
        // Only kind 1 reacts on enter, beginning the batch once until it ends.
        switch (this.kind) {
            case 1:
                BatchState source = (BatchState) this.target;
                if (!source.started) {
                    source.begin();
                    source.started = true;
                }
                break;
        }
    }

    @Override
    public void onExit(th0 child) {
        switch (this.kind) {
            case 0:
                this.target.B();
                child.y(this);
                break;
            case 1:
                BatchState source = (BatchState) this.target;
                // The batch ends when the pending count reaches zero. started is cleared first so
                // a later enter can begin again.
                if (--source.pending == 0) {
                    source.started = false;
                    source.end();
                }

                child.y(this);
        }
    }

    /**
     * Creates kind 1 and leaves target unset.
     */
    public ObserverSubscription() {
        super();
        this.kind = 1;
    }
}
