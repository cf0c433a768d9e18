// Stands in for AppCompat's ActionBarContextView: the bar shown during an action mode.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public class ActionBarContextView extends FrameLayout {
    /** The running visibility animation, null when none runs. */
    public ViewPropertyAnimator visibilityAnim;

    public ActionBarContextView(Context context) {
        super(context);
    }

    /** Shows the bar as its visibility animation starts. */
    public static void onVisibilityAnimationStart(ActionBarContextView view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Gives the bar the visibility its finished animation was heading for. */
    public static void onVisibilityAnimationEnd(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
    }

    /** Drops the finished action mode's views, so the bar is empty for the next mode. */
    public void reset() {
        removeAllViews();
    }
}
