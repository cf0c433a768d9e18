package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

/**
 * Static helpers around OnBackInvokedDispatcher, which exists from API 33 on.
 */
public abstract class OnBackCompat {

    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * action must not be null. The returned callback is what unregisterCallback expects back.
     */
    public static OnBackInvokedCallback registerCallback(Object obj, Initializer action) {
        Objects.requireNonNull(action);
        BackInvokedCallbackAdapter callback = new BackInvokedCallbackAdapter(action, (byte) 0);
        PlatformApiHelper.registerCallback((OnBackInvokedDispatcher) obj, callback);
        return callback;
    }

    /**
     * obj must be the dispatcher and obj2 the callback that registerCallback returned.
     */
    public static void unregisterCallback(Object obj, Object obj2) {
        OnBackInvokedCallback callback = PlatformApiHelper.asCallback(obj2);
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback(callback);
    }
}
