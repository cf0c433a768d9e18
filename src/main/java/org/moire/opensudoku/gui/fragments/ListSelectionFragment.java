package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.moire.opensudoku.gui.screen.GameSettingsActivity;

import unnamed.RadioListAdapter;
import unnamed.RecyclerViewAdapter;
import unnamed.ViewHolder;

/** The choice of a list setting (its key in argument "key" of the target preference fragment), one radio per entry. */
public class ListSelectionFragment extends DialogFragment implements View.OnClickListener {
    public int selectedIndex;
    public RecyclerViewAdapter adapter;
    public CharSequence[] entryValues;
    public ListPreference listPreference;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        listPreference = (ListPreference) ((PreferenceFragmentCompat) getTargetFragment()).findPreference(getArguments().getString("key"));
        entryValues = listPreference.entryValues;
        selectedIndex = listPreference.findIndexOfValue(listPreference.getValue());
        adapter = new RadioListAdapter(listPreference.entries, this, () -> selectedIndex, null);
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(1));
        list.setAdapter(adapter);
        return new AlertDialog.Builder(getActivity()).setTitle(listPreference.title).setView(list)
                .setPositiveButton(android.R.string.ok, null).create();
    }

    /** A row's click picks its value, stores it and has the settings screen show it. */
    @Override
    public void onClick(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        int previous = selectedIndex;
        selectedIndex = holder.ownerRecyclerView.D(holder);
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(selectedIndex);
        listPreference.setValue((String) entryValues[selectedIndex]);
        if (requireActivity() instanceof GameSettingsActivity) {
            ((GameSettingsActivity) requireActivity()).refreshSettings();
        }
    }
}
