/*
 * Overrides only the two setters to drop the decor-flag write, reusing setAppearance from the API
 * 30 class.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/** API 35 and up: the insets controller's appearance alone. */
public class SystemBarControllerApi35 extends SystemBarControllerApi30 {
    public SystemBarControllerApi35(Window window, CandidateGrid keyboard) {
        super(window, keyboard);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        // The decor view's system UI visibility is left untouched here.
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }
}
