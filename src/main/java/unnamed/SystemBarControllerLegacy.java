/*
 * Toggles one bit of the decor view's system UI visibility per call; the API 30 subclass reuses
 * setFlag.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/** Below API 30: the light-bar flags of the decor view's system UI visibility. */
public class SystemBarControllerLegacy extends SystemBarController {
    public SystemBarControllerLegacy(Window window, CandidateGrid keyboard) {
        super(window, keyboard);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }

    public void setFlag(int flag, boolean set) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Read-modify-write keeps the other visibility flags; setting a bit that is already set,
        // or clearing one that is already clear, changes nothing.
        decor.setSystemUiVisibility(set ? flags | flag : flags & ~flag);
    }
}
