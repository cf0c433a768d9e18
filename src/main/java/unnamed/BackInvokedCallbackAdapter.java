/*
 * Forwards the platform's back event to the one target chosen at construction. The cast follows
 * kind, so a target of the other type makes onBackInvoked throw ClassCastException.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * The platform back-invoked callback: kind 0 runs a function of no argument, kind 1 a BackHandler.
 */
public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final Object target;
    public final byte kind;

    public BackInvokedCallbackAdapter(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBackInvoked() {
        if (kind == 0) {
            ((Initializer) target).invoke();
        } else {
            ((BackHandler) target).handleBackInvoked();
        }
    }
}
