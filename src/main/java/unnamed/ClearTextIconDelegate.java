/*
 * Ties the icon's visibility to whether the EditText holds text. The constructor wires the click
 * and sets the first state. refreshIconState must be called again whenever the text changes, since
 * nothing here listens for edits.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * A text field's clear icon: a click empties the field (ClickDispatcher kind 1), and the icon shows
 * only while there is text to clear.
 */
public final class ClearTextIconDelegate {
    public final EditText editText;
    public final View icon;

    public ClearTextIconDelegate(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new ClickDispatcher(this, (byte) 1));
        refreshIconState();
    }

    public void refreshIconState() {
        // GONE rather than INVISIBLE, so the hidden icon frees its space.
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
