/*
 * Mutable holder filled by DialogBuilder's setters; any field left unset stays null, or 0 for
 * iconId.
 */
package unnamed;

import android.content.DialogInterface;

/** What a DialogBuilder collects before create. */
public final class DialogParams {
    public int iconId;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
}
