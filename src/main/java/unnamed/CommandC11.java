package unnamed;

import java.util.StringTokenizer;

/** Puts the solution into every editable cell (nothing where the board has none); reset brings back every cell as it was before. */
public final class CommandC11 extends Command {
    // the whole board before execute, kept for reset and saved with the stack
    public SudokuBoard before;

    @Override
    public void execute() {
        before = board.copy();
        // solved from the givens, so a wrong entry does not hide the solution
        SudokuBoard givens = SudokuBoard.deserialize(board.serializeOriginal());
        givens.countSolutions();
        for (Cell[] row : board.cells) {
            for (Cell cell : row) {
                if (cell.editable) {
                    cell.value = givens.cells[cell.row][cell.column].solution;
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
