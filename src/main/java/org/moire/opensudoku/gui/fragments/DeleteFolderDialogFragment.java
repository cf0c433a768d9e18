/*
 * A confirm dialog whose message is delete_folder_question filled in with folderName. Delete posts
 * an empty bundle under "DeleteFolderDialogFragment", and Cancel posts nothing. The bundle names
 * no folder, so folderId must still hold it when the result is handled.
 */
package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.moire.opensudoku.R;

import unnamed.FragmentResultUtils;

/** Asks before a folder and its puzzles are deleted; the deleting is the listener's. */
public class DeleteFolderDialogFragment extends DialogFragment {
    /** The folder to delete, set before the dialog is shown. */
    public static long folderId;
    /**
     * Inserted into the question text, so it must be set before the dialog is created.
     */
    public static String folderName;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.delete_folder)
                .setMessage(getString(R.string.delete_folder_question, folderName))
                .setPositiveButton(R.string.delete, (dialog, which) ->
                        FragmentResultUtils.setFragmentResult(this, "DeleteFolderDialogFragment", new Bundle()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
