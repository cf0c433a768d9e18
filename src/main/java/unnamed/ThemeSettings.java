/*
 * Reads the "theme" key from the default shared preferences on every call, returning "default"
 * when it was never set.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/** The chosen theme, as the "theme" setting holds it. */
public final class ThemeSettings {
    public final Context context;

    public ThemeSettings(Context context) {
        this.context = context;
    }

    public String themeName() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("theme", "default");
    }
}
