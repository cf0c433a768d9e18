// Stand-in for AndroidX's SwitchPreferenceCompat: an on/off setting with a switch in its row; a click flips it.
package androidx.preference;

import android.content.Context;
import android.widget.CompoundButton;

import org.moire.opensudoku.R;

import unnamed.PreferenceViewHolder;

public class SwitchPreferenceCompat extends Preference {
    public boolean defaultValue;

    public SwitchPreferenceCompat(Context context) {
        super(context, null);
        widgetLayoutResource = R.layout.preference_widget_switch;
    }

    public boolean isChecked() {
        return getSharedPreferences().getBoolean(key, defaultValue);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ((CompoundButton) holder.itemView.findViewById(R.id.switch_widget)).setChecked(isChecked());
    }

    @Override
    public void onClick() {
        // No change listener is asked first, unlike AndroidX, which lets it veto the flip.
        getSharedPreferences().edit().putBoolean(key, !isChecked()).apply();
        manager.fragment.listView.getAdapter().observable.notifyChanged();
    }
}
