/*
 * A plain holder that gives preferences their context and fragment; it adds no behaviour.
 */
package unnamed;

import android.content.Context;

import androidx.preference.PreferenceFragmentCompat;

/**
 * The manager of a preference list: the context its preferences are made in and the fragment
 * their clicks go to.
 */
public final class PreferenceContext {
    public final Context context;
    public final PreferenceFragmentCompat fragment;

    public PreferenceContext(Context context, PreferenceFragmentCompat fragment) {
        this.context = context;
        this.fragment = fragment;
    }
}
