/*
 * Transition listener whose constructor picks one of two behaviors. Kind 0 keeps a target
 * transition, and when a child exits it runs the target's animators and unregisters. Kind 1 drives
 * a TransitionSet batch: it begins the batch on the first enter and ends it when the pending count
 * drops to zero. For kind 1, target must be set to a TransitionSet before callbacks arrive.
 */
package unnamed;

public final class ObserverSubscription extends TransitionListener {
    public Transition target;
    public final byte kind;

    public ObserverSubscription(Transition target) {
        super();
        this.kind = 0;
        this.target = target;
    }

    @Override
    public void onEnter(Transition child) {
        switch (this.kind) {
            case 1:
                TransitionSet batch = (TransitionSet) this.target;
                // started guards against calling begin again while the batch is running.
                if (!batch.started) {
                    batch.begin();
                    batch.started = true;
                }
                break;
        }
    }

    @Override
    public void onExit(Transition child) {
        switch (this.kind) {
            case 0:
                this.target.runAnimators();
                child.removeListener(this);
                break;
            case 1:
                TransitionSet batch = (TransitionSet) this.target;
                // Decrements first, so with pending 2 the second exit ends the batch.
                if (--batch.pending == 0) {
                    batch.started = false;
                    batch.end();
                }

                child.removeListener(this);
        }
    }

    public ObserverSubscription() {
        super();
        this.kind = 1;
    }
}
