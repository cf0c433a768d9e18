/*
 * Chains hint dialogs: onDismiss casts owner to HintManager and asks it for the next hint, so
 * owner must be a HintManager whatever the kind.
 */
package unnamed;

import android.content.DialogInterface;

/** Kind 1: when a hint dialog closes, the next queued hint is shown. */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object owner;
    public final byte kind;

    public DialogDismissListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((HintManager) owner).showNext();
    }
}
