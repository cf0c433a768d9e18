package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Shows a menu's action items in a bar and the rest behind an overflow button; keeps the popups
 * it opened for the overflow and for a submenu.
 */
public final class OverflowMenuPresenter {
    public final MenuModel menu;
    public final ViewGroup menuView;
    public View overflowButton;
    public final CallbackHandler popupCallback = new CallbackHandler(this);
    public ActionOverflowPopup overflowPopup;
    public ActionOverflowPopup actionButtonPopup;

    public OverflowMenuPresenter(MenuModel menu, ViewGroup menuView) {
        this.menu = menu;
        this.menuView = menuView;
    }
}
