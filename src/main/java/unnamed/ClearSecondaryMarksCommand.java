/*
 * Primary marks and colours are kept; undo restores the secondary marks from the snapshot.
 */
package unnamed;

/** Clears the secondary marks of all cells. */
public final class ClearSecondaryMarksCommand extends BoardCommand {
    @Override
    public void change(Cell cell) {
        cell.secondaryMarks = CandidateSet.EMPTY;
    }
}
