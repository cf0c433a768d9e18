/*
 * Callback that receives a preference fragment and a preference from its tree, and returns a
 * boolean.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public interface PreferenceTreeClickListener {

	boolean onPreferenceTreeClick(PreferenceFragmentCompat fragment, Preference preference);
}
