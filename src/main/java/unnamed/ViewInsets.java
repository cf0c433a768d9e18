/*
 * A static wrapper over View.requestApplyInsets, with no state of its own.
 */
package unnamed;

import android.view.View;

public abstract class ViewInsets {
    /** Asks for a new insets pass, so the view lays out again around what changed. */
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
