/*
 * A MenuModel that also keeps the menu and the entry it was opened from, so code can walk back up
 * to the parent.
 */
package unnamed;

import android.content.Context;

/**
 * The menu opened from one item of a parent menu.
 */
public final class SubMenuModel extends MenuModel {
    public final MenuModel parent;
    public final MenuEntry item;

    public SubMenuModel(Context context, MenuModel parent, MenuEntry item) {
        super(context);
        this.parent = parent;
        this.item = item;
    }
}
