package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.moire.opensudoku.R;

import unnamed.FragmentResultUtils;
import unnamed.ListSorter;

/** Picks the list's order: the sort type, then ascending or descending; they go out as the result. */
public class SortDialogFragment extends DialogFragment {
    /** The order in use, set before the dialog is shown. */
    public static ListSorter sorter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int[] type = {sorter.sortType};
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.sort_by)
                .setSingleChoiceItems(R.array.sort_types, type[0], (dialog, which) -> type[0] = which)
                .setPositiveButton(R.string.ascending, (dialog, which) -> send(type[0], true))
                .setNegativeButton(R.string.descending, (dialog, which) -> send(type[0], false))
                .create();
    }

    private void send(int sortType, boolean ascending) {
        Bundle result = new Bundle();
        result.putInt("sortType", sortType);
        result.putBoolean("ascending", ascending);
        FragmentResultUtils.setFragmentResult(this, "SortDialogFragment", result);
    }
}
