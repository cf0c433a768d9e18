/*
 * Registers at most one platform back callback per helper with a view's back dispatcher, and
 * removes it again on unregister. The callback field holds the registered callback and also guards
 * against registering twice.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackHelper {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(BackHandler listener) {
        Objects.requireNonNull(listener);
        return new BackInvokedCallbackAdapter(listener, (byte) 1);
    }

    public void register(BackHandler listener, View view, boolean isPriority) {
        // While a callback is held, a further register call does nothing, even with a different
        // listener.
        if (this.callback == null) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher == null) {
                return;
            }
            OnBackInvokedCallback onBackInvokedCallback = createCallback(listener);
            this.callback = onBackInvokedCallback;
            dispatcher.registerOnBackInvokedCallback(isPriority ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback);
        }
    }

    public void unregister(View view) {
        if (this.callback != null) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            // Without a dispatcher the field stays set, so a later unregister can try again.
            if (dispatcher == null) {
                return;
            }
            dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.callback = null;
        }
    }
}
