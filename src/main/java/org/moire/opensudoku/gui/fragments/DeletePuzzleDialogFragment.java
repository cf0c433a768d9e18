/*
 * A confirm dialog with a fixed question. Delete posts an empty bundle under
 * "DeletePuzzleDialogFragment", and Cancel posts nothing. Because the bundle is empty, the puzzle
 * meant is whatever puzzleId holds when the result is handled.
 */
package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.moire.opensudoku.R;

import unnamed.FragmentResultUtils;

/** Asks before a puzzle is deleted; the work is the listener's. */
public class DeletePuzzleDialogFragment extends DialogFragment {
    /** The puzzle asked about, set before the dialog is shown. */
    public static long puzzleId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.delete_puzzle)
                .setMessage(R.string.delete_puzzle_question)
                .setPositiveButton(R.string.delete, (dialog, which) ->
                        FragmentResultUtils.setFragmentResult(this, "DeletePuzzleDialogFragment", new Bundle()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
