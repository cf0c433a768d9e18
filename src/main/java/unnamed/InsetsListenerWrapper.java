/*
 * An adapter installed as a view's platform insets listener. On each dispatch it wraps the insets,
 * calls the app's listener and unwraps the listener's answer.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * The platform listener set for an OnApplyInsetsListener: platform insets in, compat insets to the
 * listener, its result back out.
 */
public final class InsetsListenerWrapper implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final OnApplyInsetsListener listener;

    public InsetsListenerWrapper(View view, OnApplyInsetsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // Below API 30 the platform has no insets animation, so the tagged compat callback sees
        // the insets first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            ViewCompatUtils.dispatchWindowInsets(insets, v);
        }
        // The compat insets are built for v, the view being dispatched to. The listener must
        // return non-null compat insets, or toWindowInsets throws NullPointerException.
        return listener.onApplyWindowInsets(v, InsetsCompat.fromWindowInsets(insets, v)).toWindowInsets();
    }
}
