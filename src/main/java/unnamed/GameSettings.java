/*
 * Reads game settings from the app's default shared preferences; for now only the hint mode.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The game settings: the app's default shared preferences. */
public final class GameSettings {
    public final SharedPreferences preferences;

    public GameSettings(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The "hint_mode" setting; direct mistakes are marked until one is chosen. */
    public HintMode getHintMode() {
        // A stored string that is not a HintMode constant name makes valueOf throw
        // IllegalArgumentException.
        return HintMode.valueOf(preferences.getString("hint_mode", HintMode.DIRECT.name()));
    }
}
