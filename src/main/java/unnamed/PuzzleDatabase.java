/*
 * Opens or creates the puzzle database in the constructor and keeps one writable handle for all
 * reads and writes. onCreate builds the folders table, builds the puzzles table from PuzzleColumn,
 * and adds an index on folder_id. Folder queries return their columns in the fixed order that
 * readFolder reads. Puzzle queries select PuzzleColumn.PROJECTION, so rows can be read by index.
 * insertPuzzle adds a bare row and then fills it through updatePuzzle, and close drains the
 * executor before the helper closes.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The puzzle database: tables "folders" and "puzzles" (columns in FolderColumns and PuzzleColumn),
 * opened when made, so it is made off the main thread.
 */
public final class PuzzleDatabase extends SQLiteOpenHelper {
    public static final String NAME = "puzzles.db";
    /**
     * Raising it makes SQLiteOpenHelper call onUpgrade on existing databases.
     */
    public static final int VERSION = 1;

    public final SQLiteDatabase database;
    /**
     * Runs the list screens' background queries; a database opened only to read and write rows
     * has none. Dropped on close.
     */
    public ExecutorService executor;

    public PuzzleDatabase(Context context, boolean onlyOpen) {
        super(context, NAME, null, VERSION);
        // Creates the file and runs onCreate on first open; this is disk work and throws if the
        // database cannot be opened.
        this.database = getWritableDatabase();
        this.executor = onlyOpen ? null : Executors.newSingleThreadExecutor();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Unlike puzzles, the folders table is written out by hand, with names from FolderColumns.
        db.execSQL("CREATE TABLE folders (" + FolderColumns.ID + " INTEGER PRIMARY KEY, "
                + FolderColumns.NAME + " TEXT, " + FolderColumns.CREATED + " INTEGER)");
        StringBuilder puzzles = new StringBuilder("CREATE TABLE puzzles (");
        for (PuzzleColumn column : PuzzleColumn.values()) {
            // Index 0 gets no leading comma, which gives "_id INTEGER PRIMARY KEY, folder_id
            // INTEGER, ...".
            puzzles.append(column.index == 0 ? "" : ", ").append(column.columnName).append(' ').append(column.type);
        }
        db.execSQL(puzzles.append(')').toString());
        // Serves the folder_id filter in queryGames and the folder count joins.
        db.execSQL("CREATE INDEX puzzles_folder ON puzzles (" + PuzzleColumn.FOLDER_ID + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far; there is nothing to upgrade from.
    }

    @Override
    public synchronized void close() {
        if (executor != null) {
            // shutdown accepts no new tasks but lets the queued ones finish.
            executor.shutdown();
            // the queries queued before still run on the open database
            try {
                // Waits at most one minute; after that, closing goes on whether or not tasks are
                // done.
                executor.awaitTermination(1, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers can still see it; closing continues.
                Thread.currentThread().interrupt();
            }
            executor = null;
        }
        super.close();
    }

    /** Every folder, oldest first; withCounts also counts each folder's puzzles. */
    public List<Folder> getFolders(CancellationSignal cancellation, boolean withCounts) {
        // LEFT JOIN keeps empty folders, and because COUNT skips nulls their count is 0. Without
        // counts, a literal 0 fills the fourth column, so readFolder reads both forms alike.
        // Ordering by _id breaks ties between folders with the same created time.
        String sql = withCounts
                ? "SELECT f._id, f.name, f.created, COUNT(p._id) FROM folders f"
                        + " LEFT JOIN puzzles p ON p.folder_id = f._id GROUP BY f._id ORDER BY f.created, f._id"
                : "SELECT _id, name, created, 0 FROM folders ORDER BY created, _id";
        ArrayList<Folder> folders = new ArrayList<>();
        // Cancelling the signal makes the query throw OperationCanceledException;
        // try-with-resources closes the cursor either way.
        try (Cursor cursor = database.rawQuery(sql, null, cancellation)) {
            while (cursor.moveToNext()) {
                folders.add(readFolder(cursor));
            }
        }
        return folders;
    }

    /** The folder with its puzzle count, or null if there is none with that id. */
    public Folder getFolder(long folderId) {
        try (Cursor cursor = database.rawQuery("SELECT f._id, f.name, f.created, COUNT(p._id) FROM folders f"
                + " LEFT JOIN puzzles p ON p.folder_id = f._id WHERE f._id = ? GROUP BY f._id",
                new String[] {String.valueOf(folderId)})) {
            // The WHERE on the primary key yields one row or none.
            return cursor.moveToFirst() ? readFolder(cursor) : null;
        }
    }

    private static Folder readFolder(Cursor cursor) {
        // Reads columns by position: id, name, created, then count.
        return new Folder(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3));
    }

    /** Adds a folder and gives its id. */
    public long insertFolder(String name, long created) {
        ContentValues values = new ContentValues();
        values.put(FolderColumns.NAME, name);
        values.put(FolderColumns.CREATED, created);
        // insert returns -1 on failure, and that value is passed back as the id.
        return database.insert("folders", null, values);
    }

    public void renameFolder(long folderId, String name) {
        ContentValues values = new ContentValues();
        values.put(FolderColumns.NAME, name);
        // An unknown id changes no rows.
        database.update("folders", values, FolderColumns.ID + "=?", new String[] {String.valueOf(folderId)});
    }

    /**
     * A folder's puzzles, oldest first. Written the way callers that take the default filter and
     * order call it: defaults 6 marks both as left out.
     */
    public static Cursor queryGames(PuzzleDatabase database, long folderId, int defaults) {
        // Ordered by creation time, then by id for ties. The caller owns the returned cursor and
        // must close it.
        return database.database.query("puzzles", PuzzleColumn.PROJECTION, PuzzleColumn.FOLDER_ID + "=?",
                new String[] {String.valueOf(folderId)}, null, null, PuzzleColumn.CREATED + ", " + PuzzleColumn.ID);
    }

    /** The puzzle with that id, or null; see CursorReader.toGame for throwOnError. */
    public Game getPuzzle(long puzzleId, boolean throwOnError) {
        try (Cursor cursor = database.query("puzzles", PuzzleColumn.PROJECTION, PuzzleColumn.ID + "=?",
                new String[] {String.valueOf(puzzleId)}, null, null, null)) {
            // _id is the primary key, so there is at most one row.
            return cursor.moveToFirst() ? CursorReader.toGame(CursorReader.readRow(cursor), throwOnError) : null;
        }
    }

    /** The id of the puzzle played last, or null while none was ever played; the resume button opens it. */
    public Long getMostRecentlyPlayedPuzzleId() {
        // Rows with last_played 0 are left out, so a puzzle that was never played is never
        // returned.
        try (Cursor cursor = database.rawQuery("SELECT _id FROM puzzles WHERE last_played > 0"
                + " ORDER BY last_played DESC LIMIT 1", null)) {
            // The boxed Long lets null stand for no row.
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        }
    }

    /** Adds the game as a new puzzle of the folder; the game takes the new row's id. */
    public long insertPuzzle(long folderId, Game game) {
        ContentValues values = new ContentValues();
        values.put(PuzzleColumn.FOLDER_ID.columnName, folderId);
        values.put(PuzzleColumn.CREATED.columnName, game.created);
        // The row holds only the folder and creation time until updatePuzzle fills in the rest. If
        // insert fails, the id is -1 and the update matches no row.
        game.id = database.insert("puzzles", null, values);
        updatePuzzle(game);
        return game.id;
    }

    /** Stores what playing changes: the board, its commands, the counters, the note and the rating. */
    public void updatePuzzle(Game game) {
        ContentValues values = new ContentValues();
        values.put(PuzzleColumn.STATE.columnName, game.state);
        values.put(PuzzleColumn.TIME.columnName, game.getTime());
        values.put(PuzzleColumn.LAST_PLAYED.columnName, game.getLastPlayed());
        // Cells are stored in the board's current data format.
        values.put(PuzzleColumn.CELLS_DATA.columnName, game.puzzleData.serialize(SudokuBoard.DATA_VERSION));
        values.put(PuzzleColumn.USER_NOTE.columnName, game.userNote);
        values.put(PuzzleColumn.COMMAND_STACK.columnName, game.commandStack.serialize());
        values.put(PuzzleColumn.MISTAKE_COUNTER.columnName, game.mistakes);
        values.put(PuzzleColumn.HINT_USAGE.columnName, game.hints);
        // Stored as an ordinal, so reordering the rating levels changes what stored rows mean.
        values.put(PuzzleColumn.RATING_LEVEL.columnName, game.ratingLevel.ordinal());
        values.put(PuzzleColumn.RATING_VALUE.columnName, game.ratingValue);
        values.put(PuzzleColumn.RATING_STRATEGIES.columnName, CursorReader.joinStrategies(game.ratingStrategies));
        // Matches on game.id, so the game must already have its row.
        database.update("puzzles", values, PuzzleColumn.ID + "=?", new String[] {String.valueOf(game.id)});
    }

    /** Stores the puzzle's solution, or "none". */
    public void updatePuzzleValue(long puzzleId, String value) {
        ContentValues values = new ContentValues();
        values.put(PuzzleColumn.SOLUTION.columnName, value);
        database.update("puzzles", values, PuzzleColumn.ID + "=?", new String[] {String.valueOf(puzzleId)});
    }
}
