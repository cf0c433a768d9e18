package org.moire.opensudoku.gui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import org.moire.opensudoku.R;

import unnamed.HintStatus;
import unnamed.HintStepData;
import unnamed.Initializer;

/**
 * Shows the next step's text. A found step can be applied (onApply); closing drops the hint
 * (onClose). The step is kept here so that applying it reads the one that was shown.
 */
public class NextStepHintDialogFragment extends DialogFragment {
    public static HintStepData hintStep;

    public final Initializer onApply;
    public final Initializer onClose;

    public NextStepHintDialogFragment(Initializer onApply, Initializer onClose) {
        this.onApply = onApply;
        this.onClose = onClose;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.next_step_hint)
                .setMessage(hintStep.message)
                .setNegativeButton(R.string.close, (dialog, which) -> onClose.invoke());
        if (hintStep.status == HintStatus.STEP_FOUND) {
            builder.setPositiveButton(R.string.apply, (dialog, which) -> onApply.invoke());
        }
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        onClose.invoke();
    }
}
