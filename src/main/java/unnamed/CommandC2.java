package unnamed;

import java.util.StringTokenizer;

/** Sets the secondary marks of one cell; reset puts the old one back. */
public final class CommandC2 extends Command {
    public int row;
    public int column;
    public CandidateSet newValue;
    public CandidateSet oldValue;

    public CommandC2() {
    }

    public CommandC2(Cell cell, CandidateSet value) {
        this.row = cell.row;
        this.column = cell.column;
        this.newValue = value;
    }

    @Override
    public void execute() {
        Cell cell = board.cells[row][column];
        oldValue = cell.secondaryMarks;
        cell.setSecondaryMarks(newValue);
    }

    @Override
    public void reset() {
        board.cells[row][column].setSecondaryMarks(oldValue);
    }

    @Override
    public Cell getResult() {
        return board.cells[row][column];
    }

    @Override
    public void appendCommandCode(StringBuilder builder) {
        super.appendCommandCode(builder);
        builder.append(row).append('|').append(column).append('|');
        newValue.appendTo(builder);
        oldValue.appendTo(builder);
    }

    @Override
    public void applyArgument(StringTokenizer tokenizer, int index) {
        row = Integer.parseInt(tokenizer.nextToken());
        column = Integer.parseInt(tokenizer.nextToken());
        newValue = CommandKey.parseSelection(index, tokenizer.nextToken());
        oldValue = CommandKey.parseSelection(index, tokenizer.nextToken());
    }
}
