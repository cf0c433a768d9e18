/*
 * Base of undoable commands over all 81 cells. execute snapshots the board, lets the subclass
 * change each cell, then notifies the board once. The snapshot is written out with the command
 * code, so undo still works after a stack is read back.
 */
package unnamed;

import java.util.StringTokenizer;

/** A command over every cell: execute keeps the whole board as it was, then changes each cell; reset brings it back. */
public abstract class BoardCommand extends Command {
    // the whole board before execute, kept for reset and saved with the stack
    public SudokuBoard before;

    public abstract void change(Cell cell);

    @Override
    public void execute() {
        // reset depends on this snapshot, so execute or applyArgument must run before reset.
        before = board.copy();
        for (Cell[] row : board.cells) {
            for (Cell cell : row) {
                change(cell);
            }
        }
        // The subclasses shown set cell fields directly without notifying, so this single call
        // with no cell refreshes the board once after all changes.
        board.onCellChanged(null, true);
    }

    @Override
    public void reset() {
        board.restoreFrom(before);
    }

    @Override
    public void appendCommandCode(StringBuilder builder) {
        super.appendCommandCode(builder);
        // The snapshot follows the base code, in the order applyArgument reads it back from the
        // tokenizer.
        before.appendCells(builder);
    }

    @Override
    public void applyArgument(StringTokenizer tokenizer, int index) {
        // Read into a fresh board, leaving the live one untouched until reset.
        before = new SudokuBoard();
        before.readCells(tokenizer, index);
    }
}
