package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

/**
 * kind 0 targets an ActionModeWrapper, kind 1 an ActionModeHost, and any other kind a Flow whose
 * value is an ActionModeHost.
 */
public final class VisibilityAnimatorListener extends CollectionUtil {
    /**
     * Selects which of the behaviours below this instance performs.
     */
    public final byte kind;
    public final Object target;

    public VisibilityAnimatorListener(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStart() {
        var kind = this.kind;
        var target = this.target;

        switch (kind) {
            case 0:
                var drawer = (ActionModeWrapper) target;
                ActionModeHost host = drawer.host;
                host.contextView.setVisibility(View.VISIBLE);
                break;

            case 1:
                ActionModeHost shownHost = (ActionModeHost) target;
                shownHost.contextView.setVisibility(View.VISIBLE);
                if (shownHost.contextView.getParent() instanceof View) {
                    View parentView = (View) shownHost.contextView.getParent();
                    WeakHashMap parentViews = ViewRegistry.views;
                    // Insets are requested on the parent so it lays out again around the
                    // now-visible context view.
                    ViewInsets.requestApplyInsets(parentView);
                }
                break;
        }
    }

    @Override
    public final void onEnd() {
        var kind = this.kind;
        var target = this.target;

        switch (kind) {
            case 0:
                var drawer = (ActionModeWrapper) target;
                ActionModeHost drawerPane = drawer.host;
                // Restores full alpha, then detaches the listener and drops fadeAnimation, so that
                // the host holds no finished animation.
                drawerPane.contextView.setAlpha(1.0F);
                drawerPane.fadeAnimation.setListener(null);
                drawerPane.fadeAnimation = null;
                break;

            case 1:
                var backToInviteListener = (ActionModeHost) target;
                backToInviteListener.contextView.setAlpha(1.0F);
                backToInviteListener.fadeAnimation.setListener(null);
                backToInviteListener.fadeAnimation = null;
                break;

            default:
                ActionModeHost hiddenHost = (ActionModeHost) ((Flow) target).value;
                // Hides the context view, then dismisses its popup if there is one. Otherwise it
                // requests insets on the parent.
                hiddenHost.contextView.setVisibility(View.GONE);
                if (hiddenHost.popup != null) {
                    hiddenHost.popup.dismiss();
                } else if (hiddenHost.contextView.getParent() instanceof View) {
                    View parentView = (View) hiddenHost.contextView.getParent();
                    WeakHashMap parentViews = ViewRegistry.views;
                    ViewInsets.requestApplyInsets(parentView);
                }

                // The context view is reset before the animation reference is cleared. Insets are
                // then requested on subDecor so it lays out again without the bar.
                hiddenHost.contextView.reset();
                hiddenHost.fadeAnimation.setListener(null);
                hiddenHost.fadeAnimation = null;
                ViewGroup subDecor = hiddenHost.subDecor;
                WeakHashMap decorViews = ViewRegistry.views;
                ViewInsets.requestApplyInsets(subDecor);
        }
    }
}
