/*
 * Clears each editable cell by writing its fields directly. Cells that are not editable are left
 * as they are.
 */
package unnamed;

/** Empties every editable cell: value, marks and colour. */
public final class ResetPuzzleCommand extends BoardCommand {
    @Override
    public void change(Cell cell) {
        if (cell.editable) {
            cell.value = 0;
            cell.primaryMarks = CandidateSet.EMPTY;
            cell.secondaryMarks = CandidateSet.EMPTY;
            cell.backgroundColor = 0;
        }
    }
}
