package unnamed;

import java.util.StringTokenizer;

/** Clears both marks and the background colour of all cells; reset brings back every cell as it was before. */
public final class CommandC9 extends Command {
    // the whole board before execute, kept for reset and saved with the stack
    public SudokuBoard before;

    @Override
    public void execute() {
        before = board.copy();
        for (Cell[] row : board.cells) {
            for (Cell cell : row) {
                cell.primaryMarks = CandidateSet.EMPTY;
                cell.secondaryMarks = CandidateSet.EMPTY;
                cell.backgroundColor = 0;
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
