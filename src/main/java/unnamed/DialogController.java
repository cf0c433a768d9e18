/*
 * Plain holder; messageView is null until the dialog's view exists.
 */
package unnamed;

import android.widget.TextView;

/** A MessageDialog's message and, once the dialog is built, the view showing it. */
public final class DialogController {
    public CharSequence message;
    public TextView messageView;
}
