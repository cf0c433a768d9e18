package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import org.moire.opensudoku.gui.fragments.CustomDarkThemeFragment;
import org.moire.opensudoku.gui.fragments.CustomLightThemeFragment;
import org.moire.opensudoku.gui.fragments.ThemeSelectionFragment;

/**
 * Click listener for theme option views in ThemeSelectionFragment.
 * When clicked, opens the corresponding preference fragment
 * (light theme or dark theme settings) using the preference navigation mechanism.
 */
public final class ThemeOptionClickListener implements View.OnClickListener {
    public final String themeKey;
    public final PreferenceContext prefContext;
    public final ThemeSelectionFragment themeFragment;

    public ThemeOptionClickListener(String themeKey, PreferenceContext preferenceContext, ThemeSelectionFragment fragment) {
        this.themeKey = themeKey;
        this.prefContext = preferenceContext;
        this.themeFragment = fragment;
    }

    /**
     * Any themeKey other than "custom_light" opens the dark fragment with the dark colors key.
     * themeKey must be non-null, since equals is called on it.
     */
    @Override
    public final void onClick(View v) {
        // Determine which theme settings fragment to open
        Class<?> targetFragmentClass = themeKey.equals("custom_light")
            ? CustomLightThemeFragment.class
            : CustomDarkThemeFragment.class;
        String fragmentName = targetFragmentClass.getName();

        // Create a synthetic Preference to navigate with
        String preferenceKey = themeKey.equals("custom_light") ? "light_theme_colors" : "dark_theme_colors";
        // This Preference is built only to be handed to the activity callback below.
        Preference pref = new Preference(prefContext.context, null);
        pref.fragment = fragmentName;
        pref.setKey(preferenceKey);

        // Navigate through the hosting activity's callback
        Fragment fragment = themeFragment;
        // Navigation happens only when the target fragment is a PreferenceFragmentCompat and the
        // activity implements PreferenceTreeClickListener. Otherwise the click does nothing.
        android.app.Fragment target = fragment.getTargetFragment();
        PreferenceFragmentCompat preferenceFragment = (target instanceof PreferenceFragmentCompat)
            ? (PreferenceFragmentCompat) target : null;

        if (preferenceFragment != null) {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            Object activity = fragment.requireActivity();
            PreferenceTreeClickListener callback = (activity instanceof PreferenceTreeClickListener)
                ? (PreferenceTreeClickListener) activity : null;
            if (callback != null) {
                callback.onPreferenceTreeClick(preferenceFragment, pref);
            }
        }
    }
}
