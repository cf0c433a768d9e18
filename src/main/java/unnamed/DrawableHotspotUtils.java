/*
 * Forwards a touch point to the view's drawable hotspot.
 */
package unnamed;

import android.view.View;

public abstract class DrawableHotspotUtils {

    public static void setHotspot(View view, float x, float y) {
        view.drawableHotspotChanged(x, y);
    }
}
