/*
 * A list dialog with no buttons that closes itself once an entry is picked. The index of the pick
 * is posted under the fragment's own name as the result key. The result does not say which puzzle
 * is meant, so that rests on puzzleId.
 */
package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.moire.opensudoku.R;

import unnamed.FragmentResultUtils;

/** Asks in which form a puzzle goes to the clipboard: the chosen entry of puzzle_value_types is the result ("which"). */
public class CopyToClpDialogFragment extends DialogFragment {
    /** The puzzle to copy, set before the dialog is shown. */
    public static long puzzleId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.copy_to_clipboard)
                .setItems(R.array.puzzle_value_types, (dialog, which) -> {
                    Bundle result = new Bundle();
                    result.putInt("which", which);
                    FragmentResultUtils.setFragmentResult(this, "CopyToClpDialogFragment", result);
                })
                .create();
    }
}
