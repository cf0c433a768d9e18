/*
 * List adapter over a menu's visible items that hides the item currently expanded.
 * findExpandedIndex records that item's position, and getCount, getItem and getView shift
 * positions around it. notifyDataSetChanged recomputes the index before the list redraws, so it
 * has to be called whenever the menu's expanded item or item list changes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import org.moire.opensudoku.R;

public final class ExcludingMenuAdapter extends BaseAdapter {

    public final MenuListPresenter presenter;

    /**
     * Position of the expanded item within visibleItems, or -1 when none is expanded or it is not
     * among the visible items.
     */
    public int expandedIndex = -1;

    public ExcludingMenuAdapter(MenuListPresenter presenter) {
        this.presenter = presenter;
        findExpandedIndex();
    }

    /**
     * Matches by identity, not equals; the first matching position wins.
     */
    public final void findExpandedIndex() {
        MenuModel menu = this.presenter.menu;
        MenuEntry expandedItem = menu.expandedItem;
        if (expandedItem != null) {
            menu.refreshItems();
            ArrayList<MenuEntry> items = menu.visibleItems;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                if (items.get(i) == expandedItem) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }
        this.expandedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final MenuEntry getItem(int position) {
        MenuModel menu = this.presenter.menu;
        menu.refreshItems();
        ArrayList<MenuEntry> items = menu.visibleItems;
        int expanded = this.expandedIndex;
        // skip the expanded item
        if (expanded >= 0) {
            // Positions at or after the hidden item shift up by one: with expandedIndex 2,
            // position 2 returns visibleItems[3].
            if (position >= expanded) {
                position++;
            }
        }
        return items.get(position);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        MenuModel menu = this.presenter.menu;
        menu.refreshItems();
        int size = menu.visibleItems.size();
        // One fewer than the visible count while an item is hidden.
        return this.expandedIndex < 0 ? size : size - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflates a row only when the list offers no view to reuse; a reused view must
            // already be a MenuItemView for the cast below.
            view = this.presenter.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        }
        ((MenuItemView) view).bind(getItem(position));
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // Recomputing first keeps getCount and getItem consistent when the list re-queries the
        // adapter.
        findExpandedIndex();
        super.notifyDataSetChanged();
    }
}
