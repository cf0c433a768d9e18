/*
 * Groups the views an action mode is shown with. The context bar and content root are fixed at
 * construction; the popup and the fade animation are set later and are null until then.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;

/**
 * What shows an action mode: its bar, the bar's running fade, the popup holding the bar when it
 * floats, and the window's content root (the sub-decor).
 */
public final class ActionModeHost {
    public final ActionBarContextView contextView;
    public final ViewGroup subDecor;
    public PopupWindow popup;
    public ViewPropertyAnimator fadeAnimation;

    public ActionModeHost(ActionBarContextView contextView, ViewGroup subDecor) {
        this.contextView = contextView;
        this.subDecor = subDecor;
    }
}
