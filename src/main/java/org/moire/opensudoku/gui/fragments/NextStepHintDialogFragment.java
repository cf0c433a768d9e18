/*
 * Builds its dialog from the static hintStep, which must be set before the dialog is created. The
 * dialog shows the step's message and a Close button, plus an Apply button only when a step was
 * found. Every button, and cancelling, goes through run, which builds a SudokuPlayAction on
 * whatever getActivity() returns at that moment.
 */
package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.screen.game_play.SudokuPlayActivity;

import unnamed.HintStatus;
import unnamed.HintStepData;
import unnamed.SudokuPlayAction;

/**
 * Shows the next step's text. A found step can be applied (kind 11); closing drops the hint
 * (kind 10), each on the play screen the dialog is on now, so that a recreate keeps them working.
 * The step is kept here so that applying it reads the one that was shown.
 */
public class NextStepHintDialogFragment extends DialogFragment {
    public static HintStepData hintStep;

    private void run(byte kind) {
        new SudokuPlayAction(0, getActivity(), SudokuPlayActivity.class, "clearHint", "clearHint()V", kind).invoke();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.next_step_hint)
                .setMessage(hintStep.message)
                .setNegativeButton(R.string.close, (dialog, which) -> run((byte) 10));
        // Any other status shows the message with Close alone.
        if (hintStep.status == HintStatus.STEP_FOUND) {
            builder.setPositiveButton(R.string.apply, (dialog, which) -> run((byte) 11));
        }
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        run((byte) 10);
    }
}
