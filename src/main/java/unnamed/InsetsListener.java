package unnamed;

import android.view.View;
import android.view.Window;

public interface InsetsListener {
    /**
     * Styles the window's status and navigation bars, each by its style and whether it is dark.
     */
    void applyInsets(
            SystemBarStyle statusBar,
            SystemBarStyle navigationBar,
            Window window,
            View view,
            boolean darkStatus,
            boolean darkNavigation
    );
}
