// Stand-in for AndroidX's OnBackPressedDispatcher: back presses go to the last enabled callback, else to the fallback.
package androidx.activity;

import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

import unnamed.BackCallback;
import unnamed.OnBackCompat;
import unnamed.Unit;

public class OnBackPressedDispatcher {
    private final Runnable fallback;
    private final ArrayList<BackCallback> callbacks = new ArrayList<>();
    private OnBackInvokedDispatcher invoker;
    private Object invokedCallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(BackCallback callback) {
        callbacks.add(callback);
        callback.dispatcher = this;
        updateBackInvokedCallback();
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            BackCallback callback = callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }

    /** From API 33 the window's dispatcher delivers back: a callback is registered there while one here is enabled. */
    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invoker) {
        this.invoker = invoker;
        updateBackInvokedCallback();
    }

    public void updateBackInvokedCallback() {
        if (invoker == null) {
            return;
        }
        boolean anyEnabled = false;
        for (BackCallback callback : callbacks) {
            anyEnabled |= callback.enabled;
        }
        if (anyEnabled && invokedCallback == null) {
            invokedCallback = OnBackCompat.registerCallback(invoker, () -> {
                onBackPressed();
                return Unit.INSTANCE;
            });
        } else if (!anyEnabled && invokedCallback != null) {
            OnBackCompat.unregisterCallback(invoker, invokedCallback);
            invokedCallback = null;
        }
    }
}
