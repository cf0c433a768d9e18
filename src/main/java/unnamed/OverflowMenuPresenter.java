/*
 * Holds a menu, the view group its items go in, the overflow button and two popups. The fields are
 * public and are read and set by other code.
 */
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
    /** Closes a submenu's parent with it; it takes part in no suspend call, so a value is its own result. */
    public final CallbackHandler popupCallback = (value, continuation) -> value;
    /**
     * Both popups start null; nothing in this class sets them.
     */
    public ActionOverflowPopup overflowPopup;
    public ActionOverflowPopup actionButtonPopup;

    public OverflowMenuPresenter(MenuModel menu, ViewGroup menuView) {
        this.menu = menu;
        this.menuView = menuView;
    }
}
