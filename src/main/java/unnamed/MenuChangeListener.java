/*
 * Callback interface notified with the menu model whose contents changed.
 */
package unnamed;

public interface MenuChangeListener {
    void onMenuChanged(MenuModel menu);
}
