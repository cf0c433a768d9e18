package org.moire.opensudoku.gui.screen;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.fragments.ListSelectionFragment;
import org.moire.opensudoku.gui.fragments.ThemeSelectionFragment;

import unnamed.PreferenceTreeClickListener;
import unnamed.SudokuBoardStyler;
import unnamed.ThemeSettings;

/** The game settings screen; a setting's row that names a page (the custom theme colours) opens it in place. */
public class GameSettingsActivity extends FragmentActivity implements PreferenceTreeClickListener {
    private static final String SETTINGS = "settings";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // every view of the screen takes the chosen theme, so it is set before any is made
        setTheme(SudokuBoardStyler.themeStyle(new ThemeSettings(this).themeName()));
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment(), SETTINGS).commit();
        }
    }

    /** The settings list shows the current values again. */
    public void refreshSettings() {
        ((PreferenceFragmentCompat) getFragmentManager().findFragmentByTag(SETTINGS)).listView.getAdapter().observable.notifyChanged();
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceFragmentCompat fragment, Preference preference) {
        android.app.Fragment page = android.app.Fragment.instantiate(this, preference.fragment);
        getSupportFragmentManager().platform.beginTransaction().replace(android.R.id.content, page).addToBackStack(preference.key).commit();
        return true;
    }

    /** The settings the game reads, with the defaults its readers use. */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addList("theme", R.string.theme, R.array.theme_names, R.array.theme_values, "default");
            addList("hint_mode", R.string.hint_mode, R.array.hint_mode_names, R.array.hint_mode_values, "DIRECT");
            addSwitch("show_hints", R.string.show_hints, true);
            addSwitch("show_time", R.string.show_time, true);
            addSwitch("show_mistake_counter", R.string.show_mistake_counter, true);
            addSwitch("highlight_completed_values", R.string.highlight_completed_values, true);
            addSwitch("show_digit_count", R.string.show_digit_count, true);
            addSwitch("auto_advance", R.string.auto_advance, false);
            addSwitch("secondary_marks", R.string.secondary_marks, true);
            addSwitch("background_colors", R.string.background_colors, true);
            addSwitch("input_mode_switch", R.string.input_mode_switch, true);
        }

        private void addSwitch(String key, int title, boolean defaultValue) {
            SwitchPreferenceCompat preference = new SwitchPreferenceCompat(getActivity());
            preference.setKey(key);
            preference.title = getString(title);
            preference.defaultValue = defaultValue;
            addPreference(preference);
        }

        private void addList(String key, int title, int names, int values, String defaultValue) {
            Context context = getActivity();
            ListPreference preference = new ListPreference(context, null);
            preference.setKey(key);
            preference.title = getString(title);
            preference.entries = context.getResources().getTextArray(names);
            preference.entryValues = context.getResources().getTextArray(values);
            preference.defaultValue = defaultValue;
            addPreference(preference);
        }

        /** The theme has its own page with a preview; other lists a plain choice. */
        @Override
        public void onDisplayPreferenceDialog(Preference preference) {
            DialogFragment dialog = "theme".equals(preference.key) ? new ThemeSelectionFragment() : new ListSelectionFragment();
            Bundle args = new Bundle();
            args.putString("key", preference.key);
            dialog.setArguments(args);
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), preference.key);
        }
    }
}
