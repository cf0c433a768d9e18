package unnamed;

/**
 * Told when a popup of the overflow presenter's menus closes: a submenu's closing closes the
 * menu it came from as well.
 */
public class CallbackHandler {
    public OverflowMenuPresenter presenter;

    public CallbackHandler(OverflowMenuPresenter presenter) {
        this.presenter = presenter;
    }

    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parent.close(false);
        }
    }
}
