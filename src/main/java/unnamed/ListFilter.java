/*
 * Loads three show flags from SharedPreferences, with every state shown by default. save writes
 * them back, and getSelection turns them into the SQL condition for the puzzle query.
 */
package unnamed;

import android.content.SharedPreferences;

/** Which puzzle states the list shows, kept in the settings. */
public final class ListFilter {
    public boolean showNotStarted;
    public boolean showPlaying;
    public boolean showCompleted;

    public ListFilter(SharedPreferences preferences) {
        showNotStarted = preferences.getBoolean("filter_not_started", true);
        showPlaying = preferences.getBoolean("filter_playing", true);
        showCompleted = preferences.getBoolean("filter_completed", true);
    }

    public void save(SharedPreferences preferences) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit().putBoolean("filter_not_started", showNotStarted).putBoolean("filter_playing", showPlaying)
                .putBoolean("filter_completed", showCompleted).apply();
    }

    /** The shown states as a condition on the state column; SQLite takes an empty list as false. */
    public String getSelection() {
        StringBuilder states = new StringBuilder();
        if (showNotStarted) states.append(Game.STATE_NOT_STARTED).append(',');
        if (showPlaying) states.append(Game.STATE_PLAYING).append(',');
        if (showCompleted) states.append(Game.STATE_COMPLETED).append(',');
        // Each state is appended with a trailing comma, then the last comma is cut off. With all
        // three flags on, this gives a condition of the form state IN (x,y,z). With none on,
        // Math.max keeps the cut at 0 and the result is IN ().
        return PuzzleColumn.STATE + " IN (" + states.substring(0, Math.max(0, states.length() - 1)) + ")";
    }
}
