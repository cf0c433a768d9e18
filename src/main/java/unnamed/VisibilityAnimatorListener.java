/*
 * Animation callbacks for an action-mode context view, where kind chooses both the target type and
 * the behaviour. Kinds 0 and 1 show the view on start, then on end restore full alpha and clear
 * the host's fade animation. Any other kind acts only on end: it hides the view, dismisses the
 * popup or asks the parent for insets, resets the view, clears the fade animation and asks
 * subDecor for insets.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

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

        // Kinds other than 0 and 1 do nothing on start.
        switch (kind) {
            case 0:
                // Kind 0 reaches the host through the wrapper. Kind 1 receives the host directly
                // and also asks the parent to apply insets again.
                var wrapper = (ActionModeWrapper) target;
                ActionModeHost host = wrapper.host;
                host.contextView.setVisibility(View.VISIBLE);
                break;

            case 1:
                ActionModeHost shownHost = (ActionModeHost) target;
                shownHost.contextView.setVisibility(View.VISIBLE);
                if (shownHost.contextView.getParent() instanceof View) {
                    View parentView = (View) shownHost.contextView.getParent();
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
                var wrapper = (ActionModeWrapper) target;
                ActionModeHost host = wrapper.host;
                host.contextView.setAlpha(1.0F);
                // The listener is detached before the host's reference is cleared, leaving no fade
                // attached to the host.
                host.fadeAnimation.setListener(null);
                host.fadeAnimation = null;
                break;

            case 1:
                var shownHost = (ActionModeHost) target;
                shownHost.contextView.setAlpha(1.0F);
                shownHost.fadeAnimation.setListener(null);
                shownHost.fadeAnimation = null;
                break;

            default:
                // For this kind, the target is a Flow whose value is the host.
                ActionModeHost hiddenHost = (ActionModeHost) ((Flow) target).value;
                hiddenHost.contextView.setVisibility(View.GONE);
                // When a popup exists, dismissing it takes the place of the parent insets request.
                // subDecor is asked for insets in both cases.
                if (hiddenHost.popup != null) {
                    hiddenHost.popup.dismiss();
                } else if (hiddenHost.contextView.getParent() instanceof View) {
                    View parentView = (View) hiddenHost.contextView.getParent();
                    ViewInsets.requestApplyInsets(parentView);
                }

                hiddenHost.contextView.reset();
                hiddenHost.fadeAnimation.setListener(null);
                hiddenHost.fadeAnimation = null;
                ViewGroup subDecor = hiddenHost.subDecor;
                ViewInsets.requestApplyInsets(subDecor);
        }
    }
}
