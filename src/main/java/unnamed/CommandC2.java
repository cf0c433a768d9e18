package unnamed;

import java.util.StringTokenizer;

/** Sets the secondary marks of one cell; reset puts the old one back. */
public final class CommandC2 extends CellCommand {
    public CandidateSet newValue;
    public CandidateSet oldValue;

    public CommandC2() {
    }

    public CommandC2(Cell cell, CandidateSet value) {
        super(cell);
        this.newValue = value;
    }

    @Override
    public void execute() {
        Cell cell = getResult();
        oldValue = cell.secondaryMarks;
        cell.setSecondaryMarks(newValue);
    }

    @Override
    public void reset() {
        getResult().setSecondaryMarks(oldValue);
    }

    @Override
    public void appendCommandCode(StringBuilder builder) {
        super.appendCommandCode(builder);
        newValue.appendTo(builder);
        oldValue.appendTo(builder);
    }

    @Override
    public void applyArgument(StringTokenizer tokenizer, int index) {
        super.applyArgument(tokenizer, index);
        newValue = CommandKey.parseSelection(index, tokenizer.nextToken());
        oldValue = CommandKey.parseSelection(index, tokenizer.nextToken());
    }
}
