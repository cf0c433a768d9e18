/*
 * Runs EmojiCompat processing over an EditText's text. onTextChanged processes newly inserted text
 * at once in load state 1. In states 0 and 3 it registers an EditTextSpanner as an init callback,
 * creating it on first need and reusing it after. restoreSelection reprocesses the whole text of
 * an attached view of type 1 and keeps its selection.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EditTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * While false, onTextChanged does nothing.
     */
    public boolean enabled;
    /**
     * Created on first need in onTextChanged and reused by later calls, so the same callback
     * object is registered each time.
     */
    public EditTextSpanner spanHelper;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    public static void restoreSelection(EditText view, int viewType) {
        if (viewType == 1 && view != null && view.isAttachedToWindow()) {
            Editable editable = view.getEditableText();
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat compat = EmojiCompat.get();
            // A null editable leaves end at 0, so nothing is processed.
            int end = 0;
            if (editable != null) {
                // Fails fast with NullPointerException if EmojiCompat.get returned null.
                compat.getClass();
                end = editable.length();
            }

            compat.process(editable, 0, end);
            // The selection read before compat.process is reapplied afterward. Negative ends mean no
            // selection there and are skipped.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editable, selectionEnd);
            }
        }

    }

    @Override
    public void onTextChanged(
            CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        EditText text = this.editText;
        // Only handles changes that do not shrink the text, on Spannable text, outside edit mode,
        // while enabled, and once EmojiCompat.instance is set.
        if (!text.isInEditMode() && this.enabled && EmojiCompat.instance != null && lengthBefore <= lengthAfter && charSequence instanceof Spannable) {
            int loadState = EmojiCompat.get().getLoadState();
            if (loadState != 0) {
                if (loadState == 1) {
                    Spannable spannable = (Spannable) charSequence;
                    EmojiCompat compat = EmojiCompat.get();
                    // Only the inserted range is processed: typing 2 characters at offset 10
                    // processes 10 to 12.
                    compat.process(spannable, start, start + lengthAfter);
                    return;
                }

                // Any load state other than 0, 1 and 3 returns without doing anything.
                if (loadState != 3) {
                    return;
                }
            }

            EmojiCompat compat = EmojiCompat.get();
            EditTextSpanner spanHelper = this.spanHelper;
            if (spanHelper == null) {
                spanHelper = new EditTextSpanner(text);
                this.spanHelper = spanHelper;
            }

            compat.registerInitCallback(spanHelper);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
