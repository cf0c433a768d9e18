/*
 * Binds a fixed array of labels to reusable radio rows. Which row is checked is asked of
 * selectedIndex at every bind. When a theme fragment is given, its entryValues, matched to entries
 * by position, decide which rows get an edit button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.fragments.ThemeSelectionFragment;

import java.util.function.IntSupplier;

/**
 * One radio row per entry, the selected one checked; a radio's click goes to clickListener. Rows
 * of a theme list show an edit button on the custom themes, which opens their colours.
 */
public final class RadioListAdapter extends RecyclerViewAdapter {
    public final CharSequence[] entries;
    public final View.OnClickListener clickListener;
    public final IntSupplier selectedIndex;
    public final ThemeSelectionFragment themeFragment;

    public RadioListAdapter(CharSequence[] entries, View.OnClickListener clickListener, IntSupplier selectedIndex, ThemeSelectionFragment themeFragment) {
        this.entries = entries;
        this.clickListener = clickListener;
        this.selectedIndex = selectedIndex;
        this.themeFragment = themeFragment;
    }

    @Override
    public int getItemCount() {
        // One row per entry. When themeFragment is set, entryValues must be at least this long,
        // since bind indexes it by the same position.
        return entries.length;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without being attached to parent; the RecyclerView adds them itself.
        return new RadioItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RadioItemViewHolder row = (RadioItemViewHolder) holder;
        row.radioButton.setText(entries[position]);
        // Read on every bind, so rebinding after the selection changes moves the check.
        row.radioButton.setChecked(position == selectedIndex.getAsInt());
        String value = themeFragment == null ? null : (String) themeFragment.entryValues[position];
        // Example: an entry value "custom_1" shows the button, while a built-in value or a null
        // value hides it.
        boolean custom = value != null && value.startsWith("custom_");
        row.editButton.setVisibility(custom ? View.VISIBLE : View.GONE);
        // Other rows get a null listener because holders are reused and could otherwise keep the
        // listener of a custom row bound earlier.
        row.editButton.setOnClickListener(custom ? new ThemeOptionClickListener(value, themeFragment.getThemePreference().manager, themeFragment) : null);
    }
}
