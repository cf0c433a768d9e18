/*
 * Names the default shared preferences file and moves old colour settings out of a separate file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preference files. */
public final class PreferencesHelper {
    public final Context context;

    public PreferencesHelper(Context context) {
        this.context = context;
    }

    /** The file the default shared preferences live in. */
    public static String defaultName(Context context) {
        // For package x this gives x_preferences.
        return context.getPackageName() + "_preferences";
    }

    /**
     * Moves the digit colours of the old "settings_background_colors" file under the current keys
     * (getColor copies what is not there yet) and empties it, so a reset is not undone from it.
     */
    public void initialize() {
        SharedPreferences legacy = context.getSharedPreferences("settings_background_colors", Context.MODE_PRIVATE);
        // An empty file means there is nothing to move, or it was already cleared, so initialize
        // can run on every start.
        if (!legacy.getAll().isEmpty()) {
            // Digits 1 to 9, with both colour variants for each.
            for (int n = 1; n < 10; n++) {
                CommandKey.getColor(context, n, true);
                CommandKey.getColor(context, n, false);
            }
            // apply writes to disk in the background, but the in-memory file is empty at once.
            legacy.edit().clear().apply();
        }
    }
}
