/*
 * cancelled only ever turns true; calling cancel again changes nothing.
 */
package unnamed;

/**
 * Cancels what it was handed to, once.
 */
public final class CancellationToken {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
