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
}
