/*
 * Subclasses receive the sheet's view and its new state code in onStateChanged.
 */
package unnamed;

import android.view.View;

/**
 * Told by a bottom sheet when it settles in a new state (5 is hidden).
 */
public abstract class BottomSheetStateCallback {
    public abstract void onStateChanged(View bottomSheet, int newState);
}
