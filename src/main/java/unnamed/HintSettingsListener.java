/*
 * Reacts to preference changes by rereading one boolean into a HintManager that it shares with
 * whoever created it.
 */
package unnamed;

import android.content.SharedPreferences;

/** Keeps the hint manager's showHints in step with the "show_hints" setting. */
public final class HintSettingsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final HintManager hints;

    public HintSettingsListener(HintManager hints) {
        this.hints = hints;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Other keys are ignored, and so is a null key, since the comparison is made on the
        // constant.
        if ("show_hints".equals(key)) {
            // Falls back to true when the key has been removed from the preferences.
            hints.showHints = preferences.getBoolean("show_hints", true);
        }
    }
}
