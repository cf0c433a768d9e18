/*
 * Defers a dispatch: when run, it passes the stored code and payload to the owner's handler.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {

    public final Dispatcher owner;
    public final byte what;

    public final Object payload;

    public DispatchRunnable(Dispatcher owner, int what, Object payload) {
        this.owner = owner;
        // The code is narrowed to a byte, so 200 becomes -56.
        this.what = (byte) what;
        this.payload = payload;
    }

    @Override
    public final void run() {

        owner.handler.dispatch(this.what, this.payload);

    }
}
