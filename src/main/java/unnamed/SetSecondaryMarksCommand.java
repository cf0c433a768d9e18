/*
 * Inherits the whole command from SetPrimaryMarksCommand and only swaps the field: it reads and
 * writes secondaryMarks, through the cell's setter.
 */
package unnamed;

/** Sets the secondary marks of one cell; reset puts the old one back. */
public final class SetSecondaryMarksCommand extends SetPrimaryMarksCommand {
    public SetSecondaryMarksCommand() {
    }

    public SetSecondaryMarksCommand(Cell cell, CandidateSet value) {
        super(cell, value);
    }

    @Override
    public CandidateSet read(Cell cell) {
        return cell.secondaryMarks;
    }

    @Override
    public void write(Cell cell, CandidateSet value) {
        cell.setSecondaryMarks(value);
    }
}
