package unnamed;

/**
 * Cancels what it was handed to, once: the listener hears of it, at once if set after the cancel.
 */
public final class CancellationToken {
    public boolean cancelled;
    public CancelListener listener;

    public void cancel() {
        if (!cancelled) {
            cancelled = true;
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    public void setOnCancelListener(CancelListener listener) {
        this.listener = listener;
        if (cancelled && listener != null) {
            listener.onCancel();
        }
    }
}
