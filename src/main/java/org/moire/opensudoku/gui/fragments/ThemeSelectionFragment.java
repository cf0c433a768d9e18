package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.RadioListAdapter;
import unnamed.RecyclerViewAdapter;
import unnamed.SudokuBoardStyler;
import unnamed.ViewHolder;

/** The theme choice of the target preference fragment; a pick is stored and the screen made again in it. */
public class ThemeSelectionFragment extends DialogFragment implements View.OnClickListener {
    public int selectedIndex;
    public RecyclerViewAdapter adapter;
    public CharSequence[] entryValues;

    public ListPreference getThemePreference() {
        return (ListPreference) ((PreferenceFragmentCompat) getTargetFragment()).findPreference("theme");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ListPreference preference = getThemePreference();
        entryValues = preference.entryValues;
        selectedIndex = preference.findIndexOfValue(preference.getValue());
        adapter = new RadioListAdapter(preference.entries, this, () -> selectedIndex, this);
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(1));
        list.setAdapter(adapter);
        return new AlertDialog.Builder(getActivity()).setTitle(preference.title).setView(list)
                .setPositiveButton(android.R.string.ok, null).create();
    }

    /** A theme's click stores it, records when, and makes the screen again in it. */
    @Override
    public void onClick(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        int previous = selectedIndex;
        selectedIndex = holder.ownerRecyclerView.D(holder);
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(selectedIndex);
        getThemePreference().setValue((String) entryValues[selectedIndex]);
        SudokuBoardStyler.lastThemeChange = System.currentTimeMillis();
        requireActivity().recreate();
    }
}
