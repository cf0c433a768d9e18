// Stand-in for Material's SwipeDismissBehavior: the swipe direction and whether a swipe may dismiss.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    // swipe direction
    public int d = SWIPE_DIRECTION_ANY;
    public boolean swipeEnabled = true;

    // whether the view may be swiped away
    public boolean w() {
        return swipeEnabled;
    }
}
