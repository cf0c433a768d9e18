/*
 * Attaches a ShowPasswordToggle to a TextView and sends enabling, transformation-method wrapping
 * and input-filter handling to it, but only while EmojiCompat.instance is set. With no instance,
 * the wrap and filter calls return their input unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiAwareTextHelper extends ColorStateListLoader {
    public final ShowPasswordToggle helper;

    public EmojiAwareTextHelper(TextView textView) {
        super((byte) 23);
        this.helper = new ShowPasswordToggle(textView);
    }

    @Override
    public final boolean isEnabled() {
        return this.helper.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Without an EmojiCompat instance, setEnabled does nothing at all, so even the helper's
        // flag stays as it was.
        if(!(EmojiCompat.instance != null)) {
            return;
        }

        this.helper.setEnabled(enabled);
    }

    @Override
    public final void setEnabledInternal(boolean enabled) {
        ShowPasswordToggle filterHelper = this.helper;
        // Unlike setEnabled, the flag is still stored with no instance, so isEnabled reports the
        // requested value.
        if(!(EmojiCompat.instance != null)) {
            filterHelper.enabled = enabled;
            return;
        }

        filterHelper.setEnabledInternal(enabled);
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if(!(EmojiCompat.instance != null)) {
            return transformationMethod;
        }

        return this.helper.wrapTransformationMethod(transformationMethod);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {
        if(!(EmojiCompat.instance != null)) {
            return filters;
        }

        return this.helper.getFilters(filters);
    }
}
