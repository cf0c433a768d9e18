/*
 * Turns a keypad click into a control panel setting, then redraws the buttons so the new selection
 * shows at once.
 */
package unnamed;

import android.view.View;

/**
 * Clicks on the keypad. Kind 0: a number button or clear selects its digit (tag; clear is 0).
 * Kind 1: a mode button chooses the edit mode (tag).
 */
public final class NumberPadClickListener implements View.OnClickListener {
    public final NumberPadController controller;
    public final byte kind;

    public NumberPadClickListener(NumberPadController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer set on the button: another type throws ClassCastException,
        // and a missing tag throws NullPointerException when unboxed.
        int tag = (Integer) view.getTag();
        if (kind == 0) {
            controller.getControlPanel().setSelectedNumber$app(tag);
        } else {
            controller.getControlPanel().setEditMode$app(tag);
        }
        // Runs after either setting so the checked buttons follow the new state.
        controller.updateButtonStates();
    }
}
