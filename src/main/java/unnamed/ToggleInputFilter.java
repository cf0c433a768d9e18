/*
 * Hooked into a TextView's input filters, it hands each inserted slice of text to EmojiCompat for
 * processing.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Marks the emoji in text typed or pasted into its view once EmojiCompat has loaded; before that
 * the text goes in unchanged.
 */
public final class ToggleInputFilter implements InputFilter {
    public final TextView textView;

    public ToggleInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        EmojiCompat compat = EmojiCompat.instance;
        // Layout-editor previews, a missing instance and any load state other than loaded all
        // leave the input unchanged.
        if (textView.isInEditMode() || compat == null || compat.getLoadState() != 1) {
            // null keeps the source as it is
            return null;
        }
        // Only the inserted slice is processed, not the text already in dest.
        CharSequence part = source.subSequence(start, end);
        return compat.process(part, 0, part.length());
    }
}
