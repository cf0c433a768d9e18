/*
 * Contract for a popup list: show it, dismiss it, check whether it is showing, and get the
 * ListView holding its rows.
 */
package unnamed;

import android.widget.ListView;

/**
 * A popup list that can be shown and dismissed.
 */
public interface ShowablePopup {
    void show();

    void dismiss();

    boolean isShowing();

    ListView getListView();
}
