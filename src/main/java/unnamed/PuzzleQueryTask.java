/*
 * Runs one filtered, sorted query of the "puzzles" table for a single folder and passes the
 * resulting cursor to the callback. The query runs on whatever thread calls run().
 */
package unnamed;

import android.database.Cursor;

/** Queries a folder's puzzles by the filter and order on the database's executor; the callback gets the cursor. */
public final class PuzzleQueryTask implements Runnable {
    public final PuzzleDatabase database;
    public final long folderId;
    public final ListFilter filter;
    public final String sortOrder;
    public final Consumer callback;

    public PuzzleQueryTask(PuzzleDatabase database, long folderId, ListFilter filter, String sortOrder, Consumer callback) {
        this.database = database;
        this.folderId = folderId;
        this.filter = filter;
        this.sortOrder = sortOrder;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The folder id is bound as the selection argument, and the filter's selection text is
        // joined in with AND, so the filter must yield a complete SQL condition. sortOrder is
        // passed as the ORDER BY text.
        Cursor cursor = database.database.query("puzzles", PuzzleColumn.PROJECTION,
                PuzzleColumn.FOLDER_ID + "=? AND " + filter.getSelection(), new String[] {String.valueOf(folderId)},
                null, null, sortOrder);
        // Reads the rows here, off the main thread.
        cursor.getCount();
        // run never closes the cursor, so the callback owns it and must close it.
        callback.invoke(cursor);
    }
}
