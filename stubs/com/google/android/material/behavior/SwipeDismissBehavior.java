// Stand-in for Material's SwipeDismissBehavior: the swipe direction, whether a swipe may dismiss, and who hears of a dismiss.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** Told when a view has been swiped away. */
    public interface OnDismissListener {
        void onDismiss(View view);
    }

    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    // swipe direction
    public int swipeDirection = SWIPE_DIRECTION_ANY;
    public boolean swipeEnabled = true;
    public OnDismissListener listener;

    // whether the view may be swiped away
    public boolean canSwipeDismissView() {
        // Material's canSwipeDismissView takes the view and always returns true, but here the
        // swipeEnabled field decides.
        return swipeEnabled;
    }
}
