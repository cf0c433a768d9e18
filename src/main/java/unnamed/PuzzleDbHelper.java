/*
 * Two static readers for a puzzles row; they read by PuzzleColumn index, so the cursor must use
 * PROJECTION's column order.
 */
package unnamed;

import android.database.Cursor;

/**
 * Reads the parts of a "puzzles" row that tell a puzzle apart: with its creation time, the givens
 * it started from name it; the value kept for it is its row id.
 */
public final class PuzzleDbHelper {
    /** The givens as 81 digits. */
    public static String readKeyPart(Cursor row) {
        // Parses the stored cells and keeps only the givens, so progress in play does not change
        // the result.
        return SudokuBoard.deserialize(row.getString(PuzzleColumn.CELLS_DATA.index)).serializeOriginal();
    }

    public static Long readValue(Cursor row) {
        return row.getLong(PuzzleColumn.ID.index);
    }
}
