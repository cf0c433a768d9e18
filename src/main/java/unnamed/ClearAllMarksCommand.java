/*
 * Runs through BoardCommand, so the board is snapshotted first, and one undo restores both marks
 * and the colour of every cell.
 */
package unnamed;

/** Clears both marks and the background colour of all cells. */
public final class ClearAllMarksCommand extends BoardCommand {
    @Override
    public void change(Cell cell) {
        cell.primaryMarks = CandidateSet.EMPTY;
        cell.secondaryMarks = CandidateSet.EMPTY;
        cell.backgroundColor = 0;
    }
}
