/*
 * Installed as a view's transformation method, it chains the wrapped transformation with
 * EmojiCompat processing and passes focus changes on to the wrapped one.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Wraps a view's transformation: the delegate transforms first, then loaded EmojiCompat marks the
 * emoji in the result.
 */
public final class ToggleTransformation implements TransformationMethod {
    public final TransformationMethod delegate;

    public ToggleTransformation(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In the layout editor the delegate is skipped too, so the raw text shows.
        if (view.isInEditMode()) {
            return source;
        }
        // A null delegate means there is no prior transformation, and the source itself is
        // processed.
        CharSequence text = delegate == null ? source : delegate.getTransformation(source, view);
        EmojiCompat compat = EmojiCompat.instance;
        // A null result from the delegate is returned as is, without processing.
        if (text != null && compat != null && compat.getLoadState() == 1) {
            return compat.process(text, 0, text.length());
        }
        return text;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (delegate != null) {
            delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
