/*
 * Dismisses the dialog on any button press; the button id passed as which is not looked at.
 */
package unnamed;

import android.content.DialogInterface;

/** Kind 1 closes the dialog its button belongs to. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public DialogClickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
