/*
 * Tests the overflow menu popups around OverflowMenuPresenter: which entries the list shows, which
 * view a submenu anchors to, how dismissing a popup clears the presenter's references and closes
 * the parent, and how drag forwarding opens a drop-down. setUp gives each test a bar holding one
 * overflow button and a four-entry menu whose second entry is built with 8.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuPopupTest {
    private Activity activity;
    private LinearLayout bar;
    private Button overflow;
    private MenuModel menu;
    private OverflowMenuPresenter presenter;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        bar = new LinearLayout(activity);
        overflow = new Button(activity);
        bar.addView(overflow);
        activity.setContentView(bar);
        menu = new MenuModel(activity);
        menu.items.add(new MenuEntry("a", 0));
        menu.items.add(new MenuEntry("hidden", 8));
        menu.items.add(new MenuEntry("c", 0));
        menu.items.add(new MenuEntry("d", 0));
        presenter = new OverflowMenuPresenter(menu, bar);
        // The presenter's overflow button is set directly; the submenu anchor test relies on it.
        presenter.overflowButton = overflow;
    }

    @Test
    public void overflowPopupListsVisibleItemsAndClosesMenuOnDismiss() {
        ActionOverflowPopup popup = new ActionOverflowPopup(presenter, activity, menu, overflow);
        presenter.overflowPopup = popup;
        assertEquals(Gravity.END, popup.dropDownGravity);
        assertTrue(popup.show());
        // Four entries but three rows: the entry built with 8 is left out of the list.
        assertEquals(3, popup.popup.window.getListView().getAdapter().getCount());
        popup.popup.window.dismiss();
        // Dismissing the underlying window, not the wrapper, must clear both the presenter's
        // reference and the wrapper's popup.
        assertNull(presenter.overflowPopup);
        assertNull(popup.popup);
    }

    @Test
    public void submenuAnchorsToOverflowUnlessActionItem() {
        SubMenuModel sub = new SubMenuModel(activity, menu, new MenuEntry("s", 0));
        // Without the 0x20 flag the anchor is the presenter's overflow button whatever view is
        // passed, or the bar once the button is null; with the flag set it is the view passed.
        assertSame(overflow, new ActionOverflowPopup(presenter, activity, sub, bar).anchorView);
        presenter.overflowButton = null;
        assertSame(bar, new ActionOverflowPopup(presenter, activity, sub, overflow).anchorView);
        sub.item.flags = 0x20;
        assertSame(overflow, new ActionOverflowPopup(presenter, activity, sub, overflow).anchorView);
    }

    @Test
    public void submenuDismissClosesParentMenu() {
        ActionOverflowPopup parent = new ActionOverflowPopup(presenter, activity, menu, overflow);
        parent.show();
        SubMenuModel sub = new SubMenuModel(activity, menu, menu.items.get(0));
        sub.items.add(new MenuEntry("x", 0));
        ActionOverflowPopup child = new ActionOverflowPopup(presenter, activity, sub, overflow);
        presenter.actionButtonPopup = child;
        child.show();
        child.popup.window.dismiss();
        assertNull(presenter.actionButtonPopup);
        // Dismissing the child also dismisses the parent popup it was opened from.
        assertNull(parent.popup);
    }

    @Test
    public void adapterSkipsExpandedItem() {
        menu.expandedItem = menu.items.get(2);
        ExcludingMenuAdapter adapter = new ExcludingMenuAdapter(new MenuListPresenter(activity, menu));
        // Both the expanded entry c and the entry built with 8 are skipped, so a and d remain and
        // position 1 is d.
        assertEquals(2, adapter.getCount());
        assertEquals("d", ((MenuItemView) adapter.getView(1, null, bar)).getText().toString());
        menu.expandedItem = null;
        adapter.notifyDataSetChanged();
        assertEquals("c", adapter.getItem(1).title);
    }

    @Test
    public void dragOpensDropDownOnce() {
        DropDownView spinner = new DropDownView(activity, null);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"1", "2"}));
        bar.addView(spinner);
        TextViewDropDownHelper helper = new TextViewDropDownHelper(spinner, spinner, spinner.popup);
        assertTrue(helper.onForwardingStarted());
        assertTrue(spinner.popup.isShowing());
        // A second call while the popup is already showing still reports forwarding as started.
        assertTrue(helper.onForwardingStarted());
    }
}
