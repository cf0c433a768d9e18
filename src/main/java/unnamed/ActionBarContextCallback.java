/*
 * A StopCallbacks implementation tied to one ActionBarContextView. onStop reports the animation
 * start and clears the stopped flag, and markStopped sets it. onFinish does nothing once stopped;
 * otherwise it clears visibilityAnim and reports the end with finalVisibility.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionBarContextCallback implements StopCallbacks
{
    public final ActionBarContextView actionBarContextView;
    public boolean stopped;
    public byte finalVisibility;

    public ActionBarContextCallback(ActionBarContextView actionBarContextView)
    {
        this.actionBarContextView = actionBarContextView;
        stopped = false;
    }

    @Override
    public final void onFinish()
    {
        if (stopped) return;
        actionBarContextView.visibilityAnim = null;
        ActionBarContextView.onVisibilityAnimationEnd(actionBarContextView, finalVisibility);
    }

    @Override
    public final void markStopped()
    {
        stopped = true;
    }

    @Override
    public final void onStop()
    {
        ActionBarContextView.onVisibilityAnimationStart(actionBarContextView);
        stopped = false;
    }
}
