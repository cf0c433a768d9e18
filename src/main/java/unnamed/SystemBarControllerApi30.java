/*
 * Writes both mechanisms on every call, so they never disagree, whichever one other code reads.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/**
 * API 30 to 34: the insets controller's appearance, with the decor view's flag kept in step for
 * code that still reads the system UI visibility.
 */
public class SystemBarControllerApi30 extends SystemBarControllerLegacy {
    public SystemBarControllerApi30(Window window, CandidateGrid keyboard) {
        super(window, keyboard);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }

    public void setAppearance(int appearance, boolean set) {
        // The second argument is a mask, so only that bit changes: it is set when the call passes
        // the bit and cleared when it passes 0, and other appearance bits stay as they are.
        window.getInsetsController().setSystemBarsAppearance(set ? appearance : 0, appearance);
    }
}
