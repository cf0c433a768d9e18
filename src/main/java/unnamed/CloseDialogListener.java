/*
 * Dismisses the dialog, then finishes the activity hosting the camera view. The cast needs the
 * view's context to be an Activity; otherwise it throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

// OK on the "no camera" dialog: the screen showing the camera view closes.
public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public final CameraBridgeViewBase view;
    public final byte kind;

    public CloseDialogListener(CameraBridgeViewBase view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((Activity) view.getContext()).finish();
    }
}
