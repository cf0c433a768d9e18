/*
 * Shows three checkboxes, one per puzzle state, started from the current filter. Ticking a box
 * only changes a local array. OK copies that array into a bundle and posts it as the
 * "FilterDialogFragment" result. Cancel drops the changes and leaves filter untouched.
 */
package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.moire.opensudoku.R;

import unnamed.FragmentResultUtils;
import unnamed.ListFilter;

/** Picks the puzzle states the list shows; they go out as the result. */
public class FilterDialogFragment extends DialogFragment {
    /** The filter in use, set before the dialog is shown. */
    public static ListFilter filter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // filter must be set here. puzzle_states must list not started, playing and completed in
        // this order, as the indexes 0-2 below assume.
        boolean[] shown = {filter.showNotStarted, filter.showPlaying, filter.showCompleted};
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.filter_by_state)
                .setMultiChoiceItems(R.array.puzzle_states, shown, (dialog, which, checked) -> shown[which] = checked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Bundle result = new Bundle();
                    result.putBoolean("showNotStarted", shown[0]);
                    result.putBoolean("showPlaying", shown[1]);
                    result.putBoolean("showCompleted", shown[2]);
                    FragmentResultUtils.setFragmentResult(this, "FilterDialogFragment", result);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
