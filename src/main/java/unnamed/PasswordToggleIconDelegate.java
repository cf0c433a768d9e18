/*
 * Links an edit text to its toggle icon. The constructor wires the click listener and sets the
 * icon's state at once. refreshIconState must run again whenever the text's transformation
 * changes.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * A password field's show/hide icon: a click masks or unmasks the text (ClickDispatcher kind 6),
 * and the icon is checked while the text shows.
 */
public final class PasswordToggleIconDelegate {
    public final EditText editText;
    public final View icon;

    public PasswordToggleIconDelegate(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new ClickDispatcher(this, (byte) 6));
        refreshIconState();
    }

    public void refreshIconState() {
        // Activated means the text is shown: any transformation other than a password one,
        // including none, counts as visible.
        icon.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
