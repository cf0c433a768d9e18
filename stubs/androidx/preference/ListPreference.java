// Stand-in for AndroidX's ListPreference: one value of a list of entries, chosen in a dialog the list's fragment shows.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    public CharSequence[] entries;
    public CharSequence[] entryValues;
    public String defaultValue;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getValue() {
        return getSharedPreferences().getString(key, defaultValue);
    }

    public void setValue(String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public int findIndexOfValue(String value) {
        for (int i = 0; i < entryValues.length; i++) {
            if (entryValues[i].toString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /** The entry of the current value. */
    @Override
    public CharSequence getSummary() {
        // Always the entry, never the set summary; AndroidX returns that summary, with %s replaced
        // by the entry.
        int index = findIndexOfValue(getValue());
        return index < 0 ? null : entries[index];
    }

    @Override
    public void onClick() {
        manager.fragment.onDisplayPreferenceDialog(this);
    }
}
