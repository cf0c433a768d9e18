/*
 * Undoable command that fills its cell with the solved digit. execute remembers the value,
 * rebuilds a board from the givens, solves it and copies the answer at this cell's row and column.
 * reset restores the remembered value.
 */
package unnamed;

import java.util.StringTokenizer;

/** Puts its solution into one cell; reset puts the old value back. */
public final class SolveCellCommand extends CellCommand {
    public int oldValue;

    public SolveCellCommand() {
    }

    public SolveCellCommand(Cell cell) {
        super(cell);
    }

    @Override
    public void execute() {
        Cell cell = getResult();
        oldValue = cell.value;
        // solved from the givens, so a wrong entry elsewhere does not hide the solution
        SudokuBoard givens = SudokuBoard.deserialize(board.serializeOriginal());
        // countSolutions runs before solution is read; the count it returns is not used.
        givens.countSolutions();
        cell.setValue(givens.cells[row][column].solution);
    }

    @Override
    public void reset() {
        getResult().setValue(oldValue);
    }

    @Override
    public void appendCommandCode(StringBuilder builder) {
        super.appendCommandCode(builder);
        // Only oldValue is encoded. The new value is not stored and comes from solving again
        // whenever execute runs.
        builder.append(oldValue).append('|');
    }

    @Override
    public void applyArgument(StringTokenizer tokenizer, int index) {
        super.applyArgument(tokenizer, index);
        oldValue = Integer.parseInt(tokenizer.nextToken());
    }
}
