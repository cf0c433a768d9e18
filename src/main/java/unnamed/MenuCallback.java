/*
 * Has one abstract method, so a lambda can implement it.
 */
package unnamed;

/** Told when a menu closes; the flag says whether every open menu is closing. */
public interface MenuCallback {
    void onChanged(MenuModel menu, boolean allMenusClosing);
}
