/*
 * Static helpers for the platform back-invocation API: they fetch an activity's dispatcher,
 * register an action wrapped in a callback, and unregister it later. Dispatcher and callback are
 * passed as Object, so each helper casts them to the platform types.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class OnBackCompat {

    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(Object dispatcher, Initializer action) {
        Objects.requireNonNull(action);
        // The adapter wrapping the action is returned, so the caller can pass that same object to
        // unregisterCallback.
        BackInvokedCallbackAdapter callback = new BackInvokedCallbackAdapter(action, (byte) 0);
        PlatformApiHelper.registerCallback((OnBackInvokedDispatcher) dispatcher, callback);
        return callback;
    }

    /**
     * dispatcher must be an OnBackInvokedDispatcher and registered the callback that registerCallback returned.
     */
    public static void unregisterCallback(Object dispatcher, Object registered) {
        // Converts the stored object back to the platform callback type before removing it.
        OnBackInvokedCallback callback = PlatformApiHelper.asCallback(registered);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(callback);
    }
}
