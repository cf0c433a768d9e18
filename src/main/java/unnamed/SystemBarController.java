/*
 * Abstract base for the API-range subclasses; each keeps the window whose bars it styles and the
 * keyboard controller it was built with.
 */
package unnamed;

import android.view.Window;

/**
 * Sets whether the system bars draw dark icons for a light background. The keyboard controller is
 * taken with the window, as each level's controller is built from both.
 */
public abstract class SystemBarController {
    public final Window window;
    public final CandidateGrid keyboard;

    public SystemBarController(Window window, CandidateGrid keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }

    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
