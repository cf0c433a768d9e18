/*
 * Receives the sort dialog's result Bundle and copies its sortType and ascending values into the
 * activity's ListSorter. It then saves them and rebuilds the list.
 */
package unnamed;

import android.os.Bundle;

import org.moire.opensudoku.gui.screen.puzzle_list.PuzzleListActivity;

/** Kind 1 takes and keeps the order chosen in SortDialogFragment. */
public final class ListSettingsCallback implements Consumer {
    public final GameSettings settings;
    public final PuzzleListActivity activity;
    public final byte kind;

    public ListSettingsCallback(GameSettings settings, PuzzleListActivity activity, byte kind) {
        this.settings = settings;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        Bundle result = (Bundle) value;
        ListSorter sorter = activity.listSorter;
        // Bundle.getInt returns 0 for a missing key, and ListSorter reads 0 as date created.
        sorter.sortType = result.getInt("sortType");
        sorter.ascending = result.getBoolean("ascending");
        // The order is saved before updateList rebuilds the list from the sorter, so the stored
        // setting and the shown list agree.
        sorter.save(settings.preferences);
        activity.updateList();
        return Unit.INSTANCE;
    }
}
