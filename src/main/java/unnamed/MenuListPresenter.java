/*
 * The LayoutInflater is taken from the context once, at construction, and then reused for every
 * row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Shows a menu as a list: the menu and the inflater of its rows.
 */
public final class MenuListPresenter {
    public final MenuModel menu;
    public final LayoutInflater inflater;

    public MenuListPresenter(Context context, MenuModel menu) {
        this.menu = menu;
        this.inflater = LayoutInflater.from(context);
    }
}
