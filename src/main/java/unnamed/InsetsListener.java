package unnamed;

import android.view.View;
import android.view.Window;

public interface InsetsListener {
    /**
     * Receives both the raw and the new insets together with the window.
     */
    void applyInsets(
            InsetsData rawInsets,
            InsetsData newInsets,
            Window window,
            View systemInsetsView,
            boolean applyBottom,
            boolean applyTop
    );
}
