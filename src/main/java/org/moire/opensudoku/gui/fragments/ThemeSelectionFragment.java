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

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.SudokuBoardView;

import unnamed.ClickDispatcher;
import unnamed.Game;
import unnamed.RadioListAdapter;
import unnamed.RecyclerViewAdapter;
import unnamed.SudokuBoard;
import unnamed.SudokuBoardStyler;

/** The theme choice of the target preference fragment; a pick is stored and the screen made again in it. */
public class ThemeSelectionFragment extends DialogFragment {
    // the board the preview shows
    private static final String PREVIEW =
            "530070000600195000098000060800060003400803001700020006060000280000419005000080079";
    public int selectedIndex;
    public RecyclerViewAdapter adapter;
    public CharSequence[] entryValues;
    public SudokuBoardView boardView;

    public ListPreference getThemePreference() {
        return (ListPreference) ((PreferenceFragmentCompat) getTargetFragment()).findPreference("theme");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ListPreference preference = getThemePreference();
        entryValues = preference.entryValues;
        selectedIndex = preference.findIndexOfValue(preference.getValue());
        adapter = new RadioListAdapter(preference.entries, new ClickDispatcher(this, (byte) 8), () -> selectedIndex, this);
        View page = getActivity().getLayoutInflater().inflate(R.layout.theme_selection, null);
        boardView = page.findViewById(R.id.board_view);
        boardView.setReadOnlyPreview(true);
        boardView.setGame(new Game(SudokuBoard.deserialize(PREVIEW)));
        SudokuBoardStyler.applyTheme(preference.getValue(), boardView, getActivity());
        RecyclerView list = page.findViewById(R.id.theme_list);
        list.setLayoutManager(new LinearLayoutManager(1));
        list.setAdapter(adapter);
        return new AlertDialog.Builder(getActivity()).setTitle(preference.title).setView(page)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
