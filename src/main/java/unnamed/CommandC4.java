package unnamed;

import java.util.StringTokenizer;

/** Fills every empty cell's primary marks with its candidates; reset brings back every cell as it was before. */
public final class CommandC4 extends Command {
    // the whole board before execute, kept for reset and saved with the stack
    public SudokuBoard before;

    @Override
    public void execute() {
        before = board.copy();
        for (Cell[] row : board.cells) {
            for (Cell cell : row) {
                if (cell.value == 0) {
                    cell.primaryMarks = cell.candidates;
                }
            }
        }
        board.onCellChanged(null, true);
    }

    @Override
    public void reset() {
        board.restoreFrom(before);
    }

    @Override
    public void appendCommandCode(StringBuilder builder) {
        super.appendCommandCode(builder);
        before.appendCells(builder);
    }

    @Override
    public void applyArgument(StringTokenizer tokenizer, int index) {
        before = new SudokuBoard();
        before.readCells(tokenizer, index);
    }
}
