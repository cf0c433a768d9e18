/*
 * Undoable single-cell change. execute saves the current field value and then writes the new one,
 * and reset writes the saved value back. read and write are the hooks a subclass replaces to
 * target another int field.
 */
package unnamed;

import java.util.StringTokenizer;

/** Sets the value of one cell; reset puts the old one back. */
public class SetCellValueCommand extends CellCommand {
    public int newValue;
    public int oldValue;

    public SetCellValueCommand() {
    }

    public SetCellValueCommand(Cell cell, int value) {
        super(cell);
        this.newValue = value;
    }

    @Override
    public void execute() {
        Cell cell = getResult();
        // The old value is captured when execute runs, so reset restores what the cell held at
        // that moment.
        oldValue = read(cell);
        write(cell, newValue);
    }

    @Override
    public void reset() {
        write(getResult(), oldValue);
    }

    // the cell's field this command sets; SetCellColorCommand sets another
    public int read(Cell cell) {
        return cell.value;
    }

    public void write(Cell cell, int value) {
        cell.setValue(value);
    }

    @Override
    public void appendCommandCode(StringBuilder builder) {
        super.appendCommandCode(builder);
        // Example: setting 5 over an empty cell appends "5|0|" after the base part.
        builder.append(newValue).append('|').append(oldValue).append('|');
    }

    @Override
    public void applyArgument(StringTokenizer tokenizer, int index) {
        super.applyArgument(tokenizer, index);
        // Tokens are read in the order they were appended: the new value, then the old.
        newValue = Integer.parseInt(tokenizer.nextToken());
        oldValue = Integer.parseInt(tokenizer.nextToken());
    }
}
