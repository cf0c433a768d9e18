/*
 * Abstract: each subclass decides in onCancel what a cancellation with a given cause does.
 */
package unnamed;

/**
 * Runs when a wait is cancelled, with the cause; also callable as a one-argument function.
 */
public abstract class CancellationCallback implements Consumer {
    public abstract void onCancel(Throwable cause);
}
