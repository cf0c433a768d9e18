/*
 * Holds a menu's entries and the popups showing it. refreshItems must run after items or their
 * flags change, because visibleItems is rebuilt nowhere else. The closing flag makes close return
 * at once if it is reached again while its loop is still running.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * A menu: its items, the visible ones among them, the item expanded in place, and the popups
 * showing it, which close when the menu closes.
 */
public class MenuModel {
    public final Context context;
    public final ArrayList<MenuEntry> items = new ArrayList<>();
    public final ArrayList<MenuEntry> visibleItems = new ArrayList<>();
    public MenuEntry expandedItem;
    public final ArrayList<PopupMenuBase> openPopups = new ArrayList<>();
    public boolean closing;

    public MenuModel(Context context) {
        this.context = context;
    }

    /** Rebuilds visibleItems from the items not flagged hidden, in order. */
    public void refreshItems() {
        visibleItems.clear();
        for (MenuEntry item : items) {
            if ((item.flags & 8) == 0) {
                visibleItems.add(item);
            }
        }
    }

    /** Dismisses every popup showing this menu; allMenusAreClosing is passed on to their callbacks. */
    public void close(boolean allMenusAreClosing) {
        if (closing) {
            return;
        }
        closing = true;
        // The loop runs over a copy, so openPopups may change while popups close without breaking
        // the iteration.
        for (PopupMenuBase popup : new ArrayList<>(openPopups)) {
            popup.close(allMenusAreClosing);
        }
        closing = false;
    }
}
