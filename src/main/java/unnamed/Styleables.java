/*
 * Holds the attribute array through which a styled-attributes lookup reads the camera view's
 * settings.
 */
package unnamed;

import org.moire.opensudoku.R;

// Attributes of the camera view: index 0 the camera index, index 1 the FPS meter switch.
public final class Styleables {
    public static final int[] ATTRS = {R.attr.camera_id, R.attr.show_fps};
}
