package unnamed;

import java.util.StringTokenizer;

/** Sets the background colour of one cell; reset puts the old one back. */
public final class CommandC3 extends Command {
    public int row;
    public int column;
    public int newValue;
    public int oldValue;

    public CommandC3() {
    }

    public CommandC3(Cell cell, int value) {
        this.row = cell.row;
        this.column = cell.column;
        this.newValue = value;
    }

    @Override
    public void execute() {
        Cell cell = board.cells[row][column];
        oldValue = cell.backgroundColor;
        cell.setBackgroundColor(newValue);
    }

    @Override
    public void reset() {
        board.cells[row][column].setBackgroundColor(oldValue);
    }

    @Override
    public Cell getResult() {
        return board.cells[row][column];
    }

    @Override
    public void appendCommandCode(StringBuilder builder) {
        super.appendCommandCode(builder);
        builder.append(row).append('|').append(column).append('|');
        builder.append(newValue).append('|').append(oldValue).append('|');
    }

    @Override
    public void applyArgument(StringTokenizer tokenizer, int index) {
        row = Integer.parseInt(tokenizer.nextToken());
        column = Integer.parseInt(tokenizer.nextToken());
        newValue = Integer.parseInt(tokenizer.nextToken());
        oldValue = Integer.parseInt(tokenizer.nextToken());
    }
}
