package unnamed;

import android.content.Context;

/** Names of the app's preference files. */
public final class PreferencesHelper {
    /** The file the default shared preferences live in. */
    public static String defaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
