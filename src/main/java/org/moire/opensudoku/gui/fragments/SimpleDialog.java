package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import unnamed.Initializer;

/**
 * A message with an OK button. Given an action, OK runs it and Cancel is offered too; without
 * one, OK only closes.
 */
public class SimpleDialog extends DialogFragment {
    public final Initializer onOk;
    // the text, or else the resource of it
    public CharSequence message;
    public int messageId;

    public SimpleDialog(Initializer onOk) {
        this.onOk = onOk;
    }

    public void show(FragmentManager manager, int messageId) {
        this.messageId = messageId;
        show(manager, "simple_dialog");
    }

    public void showMessage(FragmentManager manager, String message) {
        this.message = message;
        show(manager, "simple_dialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(message != null ? message : getString(messageId));
        if (onOk != null) {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> onOk.invoke());
            builder.setNegativeButton(android.R.string.cancel, null);
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        return builder.create();
    }
}
