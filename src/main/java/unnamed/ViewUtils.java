/*
 * Helpers for window insets and scroll indicators. computeRootInsets wraps the root window insets
 * and records the root insets and root view bounds in the wrapper's impl. applyScrollIndicators
 * passes both values to View.setScrollIndicators.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewUtils {
    public static InsetsCompat computeRootInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        // getRootWindowInsets returns null while the view is not attached, so null is returned and
        // no wrapper is made.
        if(rootWindowInsets == null) {
            return null;
        }

        InsetsCompat insets = InsetsCompat.fromWindowInsets(rootWindowInsets, null);
        InsetsSnapshotImpl impl = insets.impl;
        // The wrapper is given to its own impl as the root insets before the root view's bounds
        // are copied in.
        impl.setRootInsets(insets);
        impl.copyRootViewBounds(view.getRootView());
        return insets;
    }

    public static void applyScrollIndicators(View view, int indicators, int mask) {
        view.setScrollIndicators(indicators, mask);
    }
}
