/*
 * One class serves two roles chosen by the caller: invoke builds a long-click listener for the
 * controller, and onChange refreshes the keypad after cell changes. Neither method reads kind, so
 * the role depends only on which interface the object is used through.
 */
package unnamed;

/**
 * Kind 0 makes the number buttons' long click listener (ClearButtonLongClickListener kind 1).
 * Kind 1 hears every change of the game's cells and refreshes the keypad: placed counts and
 * checked buttons.
 */
public final class NumberPadAction implements Initializer, SudokuBoard.OnChangeListener {
    public final NumberPadController controller;
    public final byte kind;

    public NumberPadAction(NumberPadController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Each call makes a new listener bound to the same controller.
        return new ClearButtonLongClickListener(controller, (byte) 1);
    }

    @Override
    public void onChange() {
        // the keypad's buttons exist once its view is made
        if (controller.enterNumberButton != null) {
            // Refreshing on every change keeps the placed counts in step with the board.
            controller.updateButtonStates();
        }
    }
}
