/*
 * Reads the game and the current edit mode from the controller, then acts by kind. For kind 1 the
 * number comes from the pressed view's tag, which must be an Integer.
 */
package unnamed;

import android.view.View;

/**
 * Long clicks on the keypad. Kind 0, clear: wipes the whole board's marks of the current edit
 * mode (primary, secondary, colours; all marks when entering numbers). Kind 1, a number: selects
 * it and switches between entering numbers and primary marks.
 */
public final class ClearButtonLongClickListener implements View.OnLongClickListener {
    public final NumberPadController controller;
    public final byte kind;

    public ClearButtonLongClickListener(NumberPadController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        Game game = controller.getGame();
        int editMode = controller.getControlPanel().getEditMode$app();
        if (kind == 0) {
            // Modes 1, 2 and 3 each clear one kind of marking; mode 0, and any other value, clears
            // everything.
            if (editMode == 1) {
                game.clearPrimaryMarks();
            } else if (editMode == 2) {
                game.clearSecondaryMarks();
            } else if (editMode == 3) {
                game.clearBackgroundColors();
            } else {
                game.clearAllMarks();
            }
        } else {
            controller.getControlPanel().setSelectedNumber$app((Integer) view.getTag());
            // A toggle: mode 0 becomes 1, and any other mode, including 2 or 3, becomes 0.
            controller.getControlPanel().setEditMode$app(editMode == 0 ? 1 : 0);
            // The buttons are refreshed once, after both the number and the mode have changed.
            controller.updateButtonStates();
        }
        // True consumes the long click, so no ordinary click follows when the finger lifts.
        return true;
    }
}
