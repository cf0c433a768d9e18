/*
 * The wrapped platform insets never change, while InsetsCompat.fromWindowInsets fills rootInsets
 * and rootViewBounds after construction.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

/**
 * What an InsetsCompat holds: the platform insets, the root window's insets and the root view's bounds.
 */
public class InsetsSnapshotImpl {
    public final WindowInsets insets;
    public InsetsCompat rootInsets;
    /**
     * Stays all zero until copyRootViewBounds runs, as it does for a detached view.
     */
    public final Rect rootViewBounds = new Rect();

    public InsetsSnapshotImpl(WindowInsets insets) {
        this.insets = insets;
    }

    /** The insets of the given types (WindowInsets.Type bits) together. */
    public InsetsValues getInsets(int typeMask) {
        // The platform combines the types in the mask, and each side takes the largest inset among
        // them.
        Insets insets = this.insets.getInsets(typeMask);
        return new InsetsValues(insets.left, insets.top, insets.right, insets.bottom);
    }

    public void setRootInsets(InsetsCompat rootInsets) {
        this.rootInsets = rootInsets;
    }

    public void copyRootViewBounds(View rootView) {
        // Uses the root view's position within its parent as of its last layout.
        rootViewBounds.set(rootView.getLeft(), rootView.getTop(), rootView.getRight(), rootView.getBottom());
    }
}
