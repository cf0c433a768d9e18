/*
 * Holds one Handler for its whole life; the number what chooses the action and payload carries its
 * data.
 */
package unnamed;

/**
 * Owner of a handler of numbered messages; DispatchRunnable carries one message to it.
 */
public final class Dispatcher {
    /** Handles message what with its payload. */
    public interface Handler {
        void dispatch(int what, Object payload);
    }

    public final Handler handler;

    public Dispatcher(Handler handler) {
        this.handler = handler;
    }
}
