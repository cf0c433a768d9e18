package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.moire.opensudoku.R;

import unnamed.DialogSubmitListener;

/** Asks for a folder's new name, starting from its present one. */
public class RenameFolderDialogFragment extends DialogFragment {
    /** The folder being renamed, set before the dialog is shown. */
    public static long folderId;
    public static String folderName;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_text_input, null);
        TextView input = view.findViewById(R.id.text_input);
        input.setText(folderName);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rename_folder)
                .setView(view)
                .setPositiveButton(R.string.save, new DialogSubmitListener(this, input, (byte) 2))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
