/*
 * Tracks whether a back handler is enabled and, once a dispatcher is attached, tells it every time
 * that changes.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * A back-press handler added to an OnBackPressedDispatcher; only enabled ones get the press.
 */
public abstract class BackCallback {
    public boolean enabled;
    public OnBackPressedDispatcher dispatcher;

    public BackCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();

    /** The dispatcher hears of the change, so the platform callback is there only while one is enabled. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Before the callback is added, the dispatcher is null and only the flag changes.
        if (dispatcher != null) {
            dispatcher.updateBackInvokedCallback();
        }
    }
}
