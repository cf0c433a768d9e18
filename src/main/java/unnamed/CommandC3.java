package unnamed;

import java.util.StringTokenizer;

/** Sets the background colour of one cell; reset puts the old one back. */
public final class CommandC3 extends CellCommand {
    public int newValue;
    public int oldValue;

    public CommandC3() {
    }

    public CommandC3(Cell cell, int value) {
        super(cell);
        this.newValue = value;
    }

    @Override
    public void execute() {
        Cell cell = getResult();
        oldValue = cell.backgroundColor;
        cell.setBackgroundColor(newValue);
    }

    @Override
    public void reset() {
        getResult().setBackgroundColor(oldValue);
    }

    @Override
    public void appendCommandCode(StringBuilder builder) {
        super.appendCommandCode(builder);
        builder.append(newValue).append('|').append(oldValue).append('|');
    }

    @Override
    public void applyArgument(StringTokenizer tokenizer, int index) {
        super.applyArgument(tokenizer, index);
        newValue = Integer.parseInt(tokenizer.nextToken());
        oldValue = Integer.parseInt(tokenizer.nextToken());
    }
}
