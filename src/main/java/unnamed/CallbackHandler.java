package unnamed;

/**
 * Handles a value in a suspend call; SuspendResumeState is its frame between suspensions. In the
 * menu role it is told when a popup of the overflow presenter's menus closes.
 */
public interface CallbackHandler {
    Object handle(Object value, Continuation continuation);

    /** A submenu's closing closes the menu it came from as well. */
    default void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parent.close(false);
        }
    }
}
