/*
 * Builds a solved copy of the givens once per execute, then lets the board command visit the
 * cells, copying each editable cell's solution.
 */
package unnamed;

/** Puts the solution into every editable cell (nothing where the board has none). */
public final class SolvePuzzleCommand extends BoardCommand {
    // solved from the givens, so a wrong entry does not hide the solution
    public SudokuBoard givens;

    @Override
    public void execute() {
        // givens must be set before super.execute(), since change reads it.
        givens = SudokuBoard.deserialize(board.serializeOriginal());
        givens.countSolutions();
        super.execute();
    }

    @Override
    public void change(Cell cell) {
        if (cell.editable) {
            // Written to the field directly, so no marks or candidates are touched here.
            cell.value = givens.cells[cell.row][cell.column].solution;
        }
    }
}
