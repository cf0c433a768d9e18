/*
 * Wraps a TextView and forwards flags and input filters to the delegate of a DragDataApi31 helper
 * built from that view. loadAttributes reads a boolean from the view's styled attributes and
 * passes it on through applyEnabled.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiEditTextHelper {
    public final TextView textView;
    public final DragDataApi31 helper;

    public EmojiEditTextHelper(TextView textView) {
        this.textView = textView;
        this.helper = new DragDataApi31(textView);
    }

    public final void loadAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArray attributes = textView.getContext().obtainStyledAttributes(attributeSet, StyleableIds.spinnerAttrs, defStyleAttr, 0);
        boolean enabled = true;
        try {
            // attribute 14 toggles the helper; it stays enabled when unset
            if (attributes.hasValue(14)) {
                enabled = attributes.getBoolean(14, true);
            }
        } finally {
            // Recycling in finally frees the TypedArray even if reading throws; the flag is
            // applied only after that.
            attributes.recycle();
        }
        applyEnabled(enabled);
    }

    public final void setEnabled(boolean enabled) {
        // Forwards the flag to the delegate's setAllCaps; applyEnabled is the method that reaches
        // the delegate's setEnabled.
        helper.delegate.setAllCaps(enabled);
    }

    public final void applyEnabled(boolean enabled) {
        helper.delegate.setEnabled(enabled);
    }

    public final InputFilter[] filterInputs(InputFilter[] filters) {
        // Returns whatever array the delegate builds from the given filters.
        return helper.delegate.getFilters(filters);
    }
}
