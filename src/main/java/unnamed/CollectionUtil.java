package unnamed;

import java.util.List;

/** Board makers and collection views. */
public class CollectionUtil {
    public static SudokuBoard newBoard() {
        return new SudokuBoard();
    }

    /** Recognized digits become givens; 0 stays an empty editable cell. */
    public static SudokuBoard fromGrid(int[][] grid) {
        SudokuBoard board = new SudokuBoard();
        for (int row = 0; row < 9; row++) {
            for (int column = 0; column < 9; column++) {
                Cell cell = board.cells[row][column];
                cell.value = grid[row][column];
                cell.editable = cell.value == 0;
            }
        }
        board.onCellChanged(null, true);
        return board;
    }

    public static Iterable iterableOf(List list) {
        return list;
    }

    public static Iterable asIterable(List list) {
        return list;
    }
}
