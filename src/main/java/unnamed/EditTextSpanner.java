/*
 * Holds the edit text weakly, so a pending init callback does not keep a closed screen's view in
 * memory; onInitialized passes whatever get returns, null once the view is collected, on to
 * EditTextWatcher.restoreSelection.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * Once EmojiCompat has loaded, processes the whole text of the edit text it was made for, if that
 * view is still alive.
 */
public final class EditTextSpanner implements InitCallback {
    public final WeakReference<EditText> editTextRef;

    public EditTextSpanner(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override
    public void onInitialized() {
        EditTextWatcher.restoreSelection(editTextRef.get(), 1);
    }
}
