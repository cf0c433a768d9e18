/*
 * Shows a dialog with one text field from dialog_text_input. The Save button hands that field to
 * DialogSubmitListener, and Cancel only closes the dialog.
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

/** Asks for a new folder's name; the trimmed name goes out as a fragment result. */
public class AddFolderDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, since the dialog's own frame holds the view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_text_input, null);
        TextView input = view.findViewById(R.id.text_input);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.add_folder)
                .setView(view)
                .setPositiveButton(R.string.save, new DialogSubmitListener(this, input, (byte) 0))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
