/*
 * handle may suspend. The default onChanged closes the parent of a closing SubMenuModel with false
 * and ignores any other menu.
 */
package unnamed;

/**
 * Handles a value in a suspend call; SuspendResumeState is its frame between suspensions. As the
 * overflow presenter's popup callback it is the MenuCallback told when one of its popups closes.
 */
public interface CallbackHandler extends MenuCallback {
    Object handle(Object value, Continuation continuation);

    /** A submenu's closing closes the menu it came from as well. */
    @Override
    default void onChanged(MenuModel menu, boolean allMenusClosing) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parent.close(false);
        }
    }
}
