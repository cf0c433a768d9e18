/*
 * Sets one cell's secondary marks to that cell's candidate set, but only when the cell holds no
 * value (0). Filled cells keep their marks.
 */
package unnamed;

/** Fills every empty cell's secondary marks with its candidates. */
public final class FillSecondaryMarksCommand extends BoardCommand {
    @Override
    public void change(Cell cell) {
        if (cell.value == 0) {
            cell.secondaryMarks = cell.candidates;
        }
    }
}
