/*
 * Builds the same one-field dialog from dialog_text_input as the folder dialog. On Save it hands
 * the field to DialogSubmitListener with a different kind byte, and Cancel only closes. The puzzle
 * the note belongs to comes from puzzleId, not from the dialog.
 */
package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.moire.opensudoku.R;

import unnamed.DialogSubmitListener;

/** Asks for a puzzle's note; the trimmed note goes out as a fragment result. */
public class EditUserNoteDialogFragment extends DialogFragment {
    /** The puzzle whose note is edited, set before the dialog is shown. */
    public static long puzzleId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_text_input, null);
        // The field itself is handed over, not its text, so its content is read only when Save is
        // pressed.
        TextView input = view.findViewById(R.id.text_input);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.edit_note)
                .setView(view)
                .setPositiveButton(R.string.save, new DialogSubmitListener(this, input, (byte) 1))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
