package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.moire.opensudoku.gui.screen.game_play.SudokuPlayActivity;

import unnamed.Initializer;
import unnamed.SudokuPlayAction;

/**
 * A message with an OK button. Given an action, OK runs it and Cancel is offered too; without
 * one, OK only closes. The arguments keep the text (or its resource) and the action's kind and
 * method, so that a recreated screen shows the dialog again, its action bound to the new screen.
 */
public class SimpleDialog extends DialogFragment {
    public Initializer onOk;

    public SimpleDialog() {
        setArguments(new Bundle());
    }

    public SimpleDialog(Initializer onOk) {
        this();
        this.onOk = onOk;
        if (onOk != null) {
            SudokuPlayAction action = (SudokuPlayAction) onOk;
            getArguments().putByte("action", action.actionType);
            getArguments().putStringArray("method", new String[] {action.name, action.signature});
        }
    }

    public void show(FragmentManager manager, int messageId) {
        getArguments().putInt("messageId", messageId);
        show(manager, "simple_dialog");
    }

    public void showMessage(FragmentManager manager, String message) {
        getArguments().putString("message", message);
        show(manager, "simple_dialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (onOk == null && args.containsKey("action")) {
            String[] method = args.getStringArray("method");
            onOk = new SudokuPlayAction(0, getActivity(), SudokuPlayActivity.class, method[0], method[1], args.getByte("action"));
        }
        String message = args.getString("message");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(message != null ? message : getString(args.getInt("messageId")));
        if (onOk != null) {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> onOk.invoke());
            builder.setNegativeButton(android.R.string.cancel, null);
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        return builder.create();
    }
}
