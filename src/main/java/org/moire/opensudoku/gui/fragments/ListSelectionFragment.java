/*
 * Shows a list preference's entries as radio rows, with an OK button that only closes the dialog.
 * onCreateDialog finds the preference by the "key" argument in the target fragment, which must be
 * a PreferenceFragmentCompat. The preference, its values and the current index are kept in public
 * fields. The adapter reads selectedIndex through a supplier, so it sees the field's latest value,
 * and row clicks go to ClickDispatcher with this fragment.
 */
package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import unnamed.ClickDispatcher;
import unnamed.RadioListAdapter;
import unnamed.RecyclerViewAdapter;

/** The choice of a list setting (its key in argument "key" of the target preference fragment), one radio per entry. */
public class ListSelectionFragment extends DialogFragment {
    public int selectedIndex;
    public RecyclerViewAdapter adapter;
    public CharSequence[] entryValues;
    public ListPreference listPreference;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        listPreference = (ListPreference) ((PreferenceFragmentCompat) getTargetFragment()).findPreference(getArguments().getString("key"));
        entryValues = listPreference.entryValues;
        // findIndexOfValue gives -1 when the current value is not among the entry values.
        selectedIndex = listPreference.findIndexOfValue(listPreference.getValue());
        adapter = new RadioListAdapter(listPreference.entries, new ClickDispatcher(this, (byte) 4), () -> selectedIndex, null);
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(1));
        list.setAdapter(adapter);
        return new AlertDialog.Builder(getActivity()).setTitle(listPreference.title).setView(list)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
