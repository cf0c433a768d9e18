/*
 * Loads the sort type and direction from SharedPreferences, writes them back with save, and turns
 * them into the ORDER BY clause for the puzzle query.
 */
package unnamed;

import android.content.SharedPreferences;

import org.moire.opensudoku.gui.screen.puzzle_list.PuzzleListActivity;

/** The list's order: by date created (type 0), play time (1) or last played (2), kept in the settings. */
public final class ListSorter {
    public int sortType;
    public boolean ascending;

    public ListSorter(SharedPreferences preferences) {
        sortType = preferences.getInt("sort_type", PuzzleListActivity.DEFAULT_SORT_TYPE);
        ascending = preferences.getBoolean("sort_ascending", true);
    }

    public void save(SharedPreferences preferences) {
        preferences.edit().putInt("sort_type", sortType).putBoolean("sort_ascending", ascending).apply();
    }

    /** The SQL order; puzzles that tie keep the order they were added in. */
    public String getSortOrder() {
        // Any sortType other than 1 or 2, including an unexpected stored value, falls back to the
        // creation column.
        PuzzleColumn column = sortType == 1 ? PuzzleColumn.TIME : sortType == 2 ? PuzzleColumn.LAST_PLAYED : PuzzleColumn.CREATED;
        // ID takes SQL's default ascending order whatever the direction, so type 1 descending
        // sorts by the time column DESC and then by ID.
        return column + (ascending ? " ASC, " : " DESC, ") + PuzzleColumn.ID;
    }
}
