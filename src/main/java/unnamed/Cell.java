/*
 * A cell knows its position and, once placed, its board. Each setter stores its field, then
 * notifies the board, passing true only for a value change. A cell with no board changes silently.
 * Direct field writes, as board commands make, skip the notification.
 */
package unnamed;

/**
 * One square of the board: its value (0 = empty), the solution found by the solver, the marks the
 * player set and a background colour index (0 = none). Givens are not editable.
 */
public final class Cell {
    public final int row;
    public final int column;
    // row letter A-I and column 1-9, e.g. "A1"; hints print it in chains
    public final String name;
    public SudokuBoard board;
    public int value;
    public int solution;
    public boolean editable = true;
    public CandidateSet primaryMarks = CandidateSet.EMPTY;
    public CandidateSet secondaryMarks = CandidateSet.EMPTY;
    public int backgroundColor;
    // digits no peer holds yet; the board refreshes them on every value change
    public CandidateSet candidates = CandidateSet.EMPTY;

    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
        // 'A' + row gives the letter and column + 1 the digit; for example, row 3 and column 8
        // give "D9".
        this.name = String.valueOf((char) ('A' + row)) + (column + 1);
    }

    public void setValue(int value) {
        this.value = value;
        if (board != null) {
            board.onCellChanged(this, true);
        }
    }

    public void setPrimaryMarks(CandidateSet marks) {
        this.primaryMarks = marks;
        if (board != null) {
            board.onCellChanged(this, false);
        }
    }

    public void setSecondaryMarks(CandidateSet marks) {
        this.secondaryMarks = marks;
        if (board != null) {
            board.onCellChanged(this, false);
        }
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        if (board != null) {
            board.onCellChanged(this, false);
        }
    }

    @Override
    public String toString() {
        return "Cell(" + name + ", value=" + value + ")";
    }
}
