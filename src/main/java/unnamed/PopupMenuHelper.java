/*
 * Makes a new PopupMenuBase whenever show finds none showing. It passes itself as the dismiss
 * listener, so it drops its reference when the popup closes. The presenter callback is cast to
 * CallbackHandler when a popup is made, so it must be one or null.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Opens a menu in a popup under an anchor view with a gravity; forgets the popup when it is
 * dismissed. The popup lists every visible item, so overflowOnly changes nothing here.
 */
public class PopupMenuHelper implements PopupWindow.OnDismissListener {
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public final MenuModel menu;
    public final Context context;
    public View anchorView;
    /**
     * Used by every popup show creates, unless changed before show runs.
     */
    public int dropDownGravity = Gravity.START;
    /**
     * Held as Object, but show casts it, so a value that is not a CallbackHandler throws
     * ClassCastException there.
     */
    public Object presenterCallback;
    public PopupMenuBase popup;

    public PopupMenuHelper(int popupStyleAttr, int popupStyleRes, MenuModel menu, Context context, View anchorView, boolean overflowOnly) {
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
        this.menu = menu;
        this.context = context;
        this.anchorView = anchorView;
    }

    /** Shows the popup unless it is showing; false when there is no anchor to show it under. */
    public boolean show() {
        // An open popup is kept, so repeated calls do not stack popups.
        if (popup != null && popup.isShowing()) {
            return true;
        }
        if (anchorView == null) {
            return false;
        }
        popup = new PopupMenuBase(context, menu, anchorView, dropDownGravity, popupStyleAttr, popupStyleRes, this);
        popup.setCallback((CallbackHandler) presenterCallback);
        popup.show();
        return true;
    }

    @Override
    public void onDismiss() {
        // Dropping the popup lets the next show build a fresh one.
        popup = null;
    }
}
