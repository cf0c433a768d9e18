/*
 * Same pattern as SetCellValueCommand, but for a CandidateSet. execute saves the cell's set and
 * writes the new one, and reset writes the saved set back. read and write select the field.
 */
package unnamed;

import java.util.StringTokenizer;

/** Sets the primary marks of one cell; reset puts the old one back. */
public class SetPrimaryMarksCommand extends CellCommand {
    public CandidateSet newValue;
    public CandidateSet oldValue;

    public SetPrimaryMarksCommand() {
    }

    public SetPrimaryMarksCommand(Cell cell, CandidateSet value) {
        super(cell);
        this.newValue = value;
    }

    @Override
    public void execute() {
        Cell cell = getResult();
        // oldValue is set only here or by applyArgument, so one of them must run before reset or
        // encoding.
        oldValue = read(cell);
        write(cell, newValue);
    }

    @Override
    public void reset() {
        write(getResult(), oldValue);
    }

    // the cell's field this command sets; SetSecondaryMarksCommand sets another
    public CandidateSet read(Cell cell) {
        return cell.primaryMarks;
    }

    public void write(Cell cell, CandidateSet value) {
        cell.setPrimaryMarks(value);
    }

    @Override
    public void appendCommandCode(StringBuilder builder) {
        super.appendCommandCode(builder);
        newValue.appendTo(builder);
        // Both sets are written through CandidateSet.appendTo, new first and then old, which is
        // the order applyArgument reads them in.
        oldValue.appendTo(builder);
    }

    @Override
    public void applyArgument(StringTokenizer tokenizer, int index) {
        super.applyArgument(tokenizer, index);
        // The index given to applyArgument is passed on to parseSelection along with each token.
        newValue = CommandKey.parseSelection(index, tokenizer.nextToken());
        oldValue = CommandKey.parseSelection(index, tokenizer.nextToken());
    }
}
