/*
 * Secondary marks and colours are kept; undo restores the primary marks from the snapshot.
 */
package unnamed;

/** Clears the primary marks of all cells. */
public final class ClearPrimaryMarksCommand extends BoardCommand {
    @Override
    public void change(Cell cell) {
        cell.primaryMarks = CandidateSet.EMPTY;
    }
}
