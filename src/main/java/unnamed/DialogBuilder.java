/*
 * Collects dialog settings into one DialogParams and hands it to a new MessageDialog on create.
 * Each setter resolves its string resource through context at once and returns the builder, so
 * calls can be chained.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** Builds a MessageDialog: icon, title, message and one positive button. */
public final class DialogBuilder {
    public final Context context;
    /**
     * Declared as Object, so every method casts it back to DialogParams.
     */
    public final Object params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(int titleId) {
        ((DialogParams) params).title = context.getText(titleId);
        return this;
    }

    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        DialogParams dialogParams = (DialogParams) params;
        dialogParams.positiveText = context.getText(textId);
        dialogParams.positiveListener = listener;
        return this;
    }

    public MessageDialog create() {
        return new MessageDialog(context, (DialogParams) params);
    }
}
