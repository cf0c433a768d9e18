package unnamed;

import java.util.StringTokenizer;

/** Puts its solution into one cell; reset puts the old value back. */
public final class CommandC10 extends Command {
    public int row;
    public int column;
    public int oldValue;

    public CommandC10() {
    }

    public CommandC10(Cell cell) {
        this.row = cell.row;
        this.column = cell.column;
    }

    @Override
    public void execute() {
        Cell cell = board.cells[row][column];
        oldValue = cell.value;
        // solved from the givens, so a wrong entry elsewhere does not hide the solution
        SudokuBoard givens = SudokuBoard.deserialize(board.serializeOriginal());
        givens.countSolutions();
        cell.setValue(givens.cells[row][column].solution);
    }

    @Override
    public void reset() {
        board.cells[row][column].setValue(oldValue);
    }

    @Override
    public Cell getResult() {
        return board.cells[row][column];
    }

    @Override
    public void appendCommandCode(StringBuilder builder) {
        super.appendCommandCode(builder);
        builder.append(row).append('|').append(column).append('|').append(oldValue).append('|');
    }

    @Override
    public void applyArgument(StringTokenizer tokenizer, int index) {
        row = Integer.parseInt(tokenizer.nextToken());
        column = Integer.parseInt(tokenizer.nextToken());
        oldValue = Integer.parseInt(tokenizer.nextToken());
    }
}
