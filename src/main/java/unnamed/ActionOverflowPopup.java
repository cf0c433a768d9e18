/*
 * Popup that shows either a submenu or a whole menu for an OverflowMenuPresenter, styled by
 * actionOverflowMenuStyle. Each of the two constructors sets kind, 0 for a submenu and 1 for the
 * whole menu. onDismiss uses kind to decide which presenter field to clear, so the presenter's
 * actionButtonPopup or overflowPopup reference is dropped when its popup closes. Both constructors
 * pass the presenter's popupCallback to any popup the base class has already built.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import org.moire.opensudoku.R;

public final class ActionOverflowPopup extends PopupMenuHelper {

    /**
     * Set once by the constructor that ran: 0 from the submenu constructor, 1 from the menu
     * constructor; onDismiss branches on it.
     */
    public final byte kind;

    public final OverflowMenuPresenter presenter;

    public ActionOverflowPopup(OverflowMenuPresenter presenter, Context context, SubMenuModel subMenu, View view) {
        // Apply the ActionOverflowMenuStyle:
        super(R.attr.actionOverflowMenuStyle, 0, subMenu, context, view, false);
        this.kind = 0;
        this.presenter = presenter;
        // Unless bit 0x20 is set in the submenu item's flags, the popup anchors to the overflow
        // button, or to the menu view when there is no overflow button.
        if ((subMenu.item.flags & 0x20) != 32) {
            View overflowButton = presenter.overflowButton;
            this.anchorView = overflowButton == null ? presenter.menuView : overflowButton;
        }
        CallbackHandler callback = (CallbackHandler) (this.presenterCallback = presenter.popupCallback);
        PopupMenuBase popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override
    public final void onDismiss() {
        // kind 0 clears only actionButtonPopup. Kind 1 first closes the whole menu, if any, and
        // then clears overflowPopup. In both cases this happens before the base dismissal runs.
        switch (kind) {
            case 0:
                presenter.actionButtonPopup = null;
                super.onDismiss();
                return;
            default: {
                MenuModel menu = presenter.menu;
                if (menu != null) {
                    menu.close(true);
                }
                presenter.overflowPopup = null;
                super.onDismiss();
                return;
            }
        }
    }

    public ActionOverflowPopup(OverflowMenuPresenter presenter, Context context, MenuModel menu, View view) {
        super(R.attr.actionOverflowMenuStyle, 0, menu, context, view, true);
        this.kind = 1;
        this.presenter = presenter;
        // The whole-menu popup drops down aligned to the end edge of its anchor.
        this.dropDownGravity = Gravity.END;
        CallbackHandler callback = (CallbackHandler) (this.presenterCallback = presenter.popupCallback);
        PopupMenuBase popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }
}
