package unnamed;

import java.util.StringTokenizer;

/** Sets the primary marks of one cell; reset puts the old one back. */
public final class CommandC1 extends CellCommand {
    public CandidateSet newValue;
    public CandidateSet oldValue;

    public CommandC1() {
    }

    public CommandC1(Cell cell, CandidateSet value) {
        super(cell);
        this.newValue = value;
    }

    @Override
    public void execute() {
        Cell cell = getResult();
        oldValue = cell.primaryMarks;
        cell.setPrimaryMarks(newValue);
    }

    @Override
    public void reset() {
        getResult().setPrimaryMarks(oldValue);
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
