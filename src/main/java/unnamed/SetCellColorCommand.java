/*
 * Reuses all of SetCellValueCommand's execute, undo and encoding and changes only the field read
 * and written, so the colour is stored as two ints in the command code.
 */
package unnamed;

/** Sets the background colour of one cell; reset puts the old one back. */
public final class SetCellColorCommand extends SetCellValueCommand {
    public SetCellColorCommand() {
    }

    public SetCellColorCommand(Cell cell, int value) {
        super(cell, value);
    }

    @Override
    public int read(Cell cell) {
        return cell.backgroundColor;
    }

    @Override
    public void write(Cell cell, int value) {
        // Goes through setBackgroundColor rather than the field, unlike ResetPuzzleCommand.
        cell.setBackgroundColor(value);
    }
}
