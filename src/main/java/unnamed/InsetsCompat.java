/*
 * Wraps platform WindowInsets in an InsetsSnapshotImpl. fromWindowInsets adds root-level data when
 * the view sits in a window, and toWindowInsets hands back the same platform object that was
 * wrapped.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

/**
 * Window insets as the app reads them: the platform insets behind an impl that answers by type mask.
 */
public class InsetsCompat {
    public final InsetsSnapshotImpl impl;

    public InsetsCompat(WindowInsets insets) {
        impl = new InsetsSnapshotImpl(insets);
    }

    public WindowInsets toWindowInsets() {
        return impl.insets;
    }

    /**
     * With an attached view, the result also knows the root insets and the root view's bounds.
     */
    public static InsetsCompat fromWindowInsets(WindowInsets insets, View view) {
        // Fails fast on null insets. A null view is allowed and only skips the root data.
        Objects.requireNonNull(insets);
        InsetsCompat compat = new InsetsCompat(insets);
        // A detached view gets no root data: rootInsets stays null and rootViewBounds stays empty.
        if (view != null && view.isAttachedToWindow()) {
            compat.impl.setRootInsets(ViewUtils.computeRootInsets(view));
            compat.impl.copyRootViewBounds(view.getRootView());
        }
        return compat;
    }
}
