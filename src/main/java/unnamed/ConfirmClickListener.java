/*
 * Dialog button handler that applies a chosen value to a cell and then notifies the controller. It
 * ignores the which argument, so every button wired to it applies the value.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ControllerBase owner;
    public final Cell cell;
    public final int index;
    public final boolean clear;

    public ConfirmClickListener(ControllerBase owner, Cell cell, int index, boolean clear) {
        this.owner = owner;
        this.cell = cell;
        this.index = index;
        this.clear = clear;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        boolean clear = this.clear;
        ControllerBase owner = this.owner;
        PuzzleState state = owner.getState();
        Cell cell = this.cell;
        int index = this.index;
        state.applyValue(cell, index, clear);
        // The owner is notified only after the state already holds the value.
        owner.onValueApplied(index, cell);
    }
}
