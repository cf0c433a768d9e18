/*
 * A CheckedTextView with only the context constructor, so it is made in code rather than inflated
 * from a layout.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckedTextView;

/**
 * Checked text view whose check mark CompoundButtonTintHelper tints.
 */
public class TintableCheckedTextView extends CheckedTextView {
    public TintableCheckedTextView(Context context) {
        super(context);
    }
}
