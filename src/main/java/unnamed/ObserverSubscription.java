package unnamed;

public final class ObserverSubscription extends ObserverBase {
    public Observer target;
    public final byte kind;

    public ObserverSubscription(Observer target) {
        super();
        this.kind = 0;
        this.target = target;
    }

    @Override
    public void onEnter(Observer child) {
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
    public void onExit(Observer child) {
        switch (this.kind) {
            case 0:
                this.target.runAnimators();
                child.removeListener(this);
                break;
            case 1:
                BatchState source = (BatchState) this.target;
                // The batch ends when the pending count reaches zero. started is cleared first so
                // a later enter can begin again.
                if (--source.pending == 0) {
                    source.started = false;
                    source.end();
                }

                child.removeListener(this);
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
