package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.moire.opensudoku.R;

import unnamed.FragmentResultUtils;

/** Asks before all the folder's puzzles are reset; the work is the listener's. */
public class ResetAllDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.reset_all_puzzles)
                .setMessage(R.string.reset_all_puzzles_question)
                .setPositiveButton(R.string.reset, (dialog, which) ->
                        FragmentResultUtils.setFragmentResult(this, "ResetAllDialogFragment", new Bundle()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
