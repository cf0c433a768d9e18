/*
 * Builds a modal list popup from a menu and keeps it in the menu's openPopups while it shows.
 * close records whether all menus are closing and then dismisses the window. onDismiss runs for
 * any dismissal: it removes the popup from the list, reports closingAll to the callback, resets
 * the flag and tells the dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

/**
 * A menu's items listed in a popup window under an anchor. When it closes it tells its callback
 * and its dismiss listener.
 */
public final class PopupMenuBase implements PopupWindow.OnDismissListener {
    public final MenuModel menu;
    public final ListPopupWindow window;
    public final PopupWindow.OnDismissListener dismissListener;
    public CallbackHandler callback;
    /**
     * Starts true, so a dismissal not made through close, such as a touch outside, reports all
     * menus closing.
     */
    public boolean closingAll = true;

    public PopupMenuBase(Context context, MenuModel menu, View anchor, int gravity, int styleAttr, int styleRes, PopupWindow.OnDismissListener dismissListener) {
        this.menu = menu;
        this.dismissListener = dismissListener;
        window = new ListPopupWindow(context, null, styleAttr, styleRes);
        window.setAnchorView(anchor);
        window.setDropDownGravity(gravity);
        window.setAdapter(new ExcludingMenuAdapter(new MenuListPresenter(context, menu)));
        // Modal makes a touch outside dismiss the popup instead of reaching the views below.
        window.setModal(true);
        window.setOnDismissListener(this);
    }

    public void setCallback(CallbackHandler callback) {
        this.callback = callback;
    }

    public void show() {
        // Added before showing, so the menu counts it as open by the time it appears.
        menu.openPopups.add(this);
        window.show();
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** Closed with its menu; a user's dismissal counts as all menus closing. */
    public void close(boolean allMenusAreClosing) {
        closingAll = allMenusAreClosing;
        window.dismiss();
    }

    @Override
    public void onDismiss() {
        menu.openPopups.remove(this);
        // A null callback is allowed; only the dismiss listener is always called.
        if (callback != null) {
            callback.onChanged(menu, closingAll);
        }
        // Reset so the next dismissal defaults to all menus closing again.
        closingAll = true;
        dismissListener.onDismiss();
    }
}
