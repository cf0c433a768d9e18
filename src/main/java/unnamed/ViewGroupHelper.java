/*
 * Holds one constant, the optical-bounds layout mode; the private constructor prevents instances.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupHelper {
    /** The layout mode in which children are aligned by their optical bounds. */
    public static final int layoutModeFlag = ViewGroup.LAYOUT_MODE_OPTICAL_BOUNDS;

    private ViewGroupHelper() {
    }
}
