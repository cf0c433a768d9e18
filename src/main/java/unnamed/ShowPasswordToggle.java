/*
 * Keeps a TextView's transformation method and input filters in step with an enabled flag. When
 * enabled, the current transformation is wrapped in a ToggleTransformation unless it already is
 * one or is a password transformation, and this toggle's own filter is appended. When disabled,
 * the wrapper is unwrapped to its delegate and every ToggleInputFilter is stripped. setEnabled
 * applies both changes, while refreshTransformation reapplies only the transformation.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class ShowPasswordToggle extends ColorStateListLoader {
    public final TextView textView;
    public boolean enabled;
    public final ToggleInputFilter toggleFilter;

    public ShowPasswordToggle(TextView textView) {
        super((byte) 23);
        this.textView = textView;
        this.enabled = true;
        // There is one filter instance per toggle, and the enabled branch of updateFilters looks
        // for this exact instance by identity.
        this.toggleFilter = new ToggleInputFilter(textView);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void refreshTransformation(boolean fromResume) {
        // Only a resume-time refresh rewraps the transformation; a false argument changes nothing.
        if (fromResume) {
            textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(boolean value) {
        enabled = value;
        textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
        textView.setFilters(updateFilters(textView.getFilters()));
    }

    @Override
    public final TransformationMethod wrapTransformation(TransformationMethod current) {
        if (enabled) {
            if (current instanceof ToggleTransformation) {
                return current;
            }
            if (current instanceof PasswordTransformationMethod) {
                return current;
            }
            return new ToggleTransformation(current);
        } else {
            if (current instanceof ToggleTransformation) {
                ToggleTransformation toggle = (ToggleTransformation) current;
                return toggle.delegate; // the inner transformation
            }
            return current;
        }
    }

    @Override
    public final InputFilter[] updateFilters(InputFilter[] filters) {
        if (!enabled) {
            // Records the index of every ToggleInputFilter, including ones that belong to other
            // toggles, so that the copy below can skip them. For example, filters [A, T, B] give
            // toRemove {1}, and the result is [A, B].
            SparseArray<InputFilter> toRemove = new SparseArray<>(1);
            for (int i = 0; i < filters.length; i++) {
                if (filters[i] instanceof ToggleInputFilter) {
                    toRemove.put(i, filters[i]);
                }
            }
            if (toRemove.size() == 0) {
                // Returns the same array when nothing matches, so no copy is made.
                return filters;
            }
            InputFilter[] newFilters = new InputFilter[filters.length - toRemove.size()];
            int dst = 0;
            for (int src = 0; src < filters.length; src++) {
                if (toRemove.indexOfKey(src) < 0) {
                    newFilters[dst++] = filters[src];
                }
            }
            return newFilters;
        } else {
            for (int i = 0; i < filters.length; i++) {
                if (filters[i] == toggleFilter) {
                    return filters;
                }
            }
            // The filter goes last, so [A, B] becomes [A, B, toggleFilter].
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = toggleFilter;
            return newFilters;
        }
    }

}
