/*
 * Immutable record of four references set once in the constructor; none of them is checked for
 * null.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

/**
 * What a running animator belongs to: its view, its transition, the view's window and the values
 * the animation heads for.
 */
public final class RunningAnimationInfo {
    public final View view;
    public final Transition transition;
    public final WindowId windowId;
    public final CapturedValues values;

    public RunningAnimationInfo(View view, Transition transition, WindowId windowId, CapturedValues values) {
        this.view = view;
        this.transition = transition;
        this.windowId = windowId;
        this.values = values;
    }
}
