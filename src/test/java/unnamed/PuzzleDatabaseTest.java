/*
 * Runs PuzzleDatabase against Robolectric's SQLite: a raw insert helper creates puzzle rows, and
 * the tests read them back as Game objects, save a played game, count folders and build import
 * keys from a query cursor. A fresh database is opened per test instance and closed after each
 * test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PuzzleDatabaseTest {
    /**
     * 81 cells: a 1 first, 79 empty cells and a 9 last.
     */
    private static final String GIVENS = "1" + "0".repeat(79) + "9";
    private final PuzzleDatabase db = new PuzzleDatabase(RuntimeEnvironment.getApplication(), true);

    @After
    public void close() {
        db.close();
    }

    private long puzzle(long folderId, String cells, long created) {
        ContentValues values = new ContentValues();
        values.put("folder_id", folderId);
        values.put("cells_data", cells);
        values.put("created", created);
        // Only folder, cells and creation time are set; every other column is left unset by this
        // insert.
        return db.database.insert("puzzles", null, values);
    }

    @Test
    public void anUpdatedPuzzleReadsBackAsStored() {
        long id = puzzle(1, GIVENS, 7);
        Game game = db.getPuzzle(id, true);
        assertEquals(GIVENS, game.puzzleData.serializeOriginal());
        game.setValue(5, game.puzzleData.cells[0][1]);
        game.userNote = "note";
        game.state = 2;
        game.time = 1234;
        game.lastPlayed = 99;
        game.mistakes = 3;
        game.ratingLevel = Difficulty.HARD;
        game.ratingValue = 15;
        game.ratingStrategies = Arrays.asList("Naked Single", "X-Wing");
        // updatePuzzle stores cells, the command stack and the play and rating fields;
        // updatePuzzleValue then writes the cached value on its own.
        db.updatePuzzle(game);
        db.updatePuzzleValue(id, "none");

        Game read = db.getPuzzle(id, true);
        assertEquals(game.puzzleData.serialize(5), read.puzzleData.serialize(5));
        assertEquals(game.commandStack.serialize(), read.commandStack.serialize());
        assertEquals(Arrays.asList(7L, 2, 1234L, 99L, "note", 3, Difficulty.HARD, 15, game.ratingStrategies, "none"),
                Arrays.asList(read.created, read.state, read.getTime(), read.getLastPlayed(), read.userNote,
                        read.mistakes, read.ratingLevel, read.ratingValue, read.ratingStrategies, read.cachedValue));
        // the stored command undoes on the read game too
        assertEquals(0, read.undo().value);
    }

    @Test
    public void anUnreadableRowGivesNullOrThrows() {
        long id = puzzle(1, "5|1|2", 0);
        // With false an unreadable row and a missing id both give null; with true the parse error
        // propagates.
        assertNull(db.getPuzzle(id, false));
        assertNull(db.getPuzzle(id + 1, false));
        try {
            db.getPuzzle(id, true);
            fail();
        } catch (RuntimeException expected) {
            // the parse failure itself
        }
    }

    @Test
    public void foldersCountTheirOwnPuzzlesAndRowsAreKeyedForImport() {
        long first = db.insertFolder("First", 1);
        long second = db.insertFolder("Second", 2);
        puzzle(first, GIVENS, 10);
        long last = puzzle(first, "0".repeat(81), 11);
        // This row points at a folder id that has no folder, so it counts toward neither folder.
        puzzle(second + 1, GIVENS, 12);

        List<Folder> folders = db.getFolders(null, true);
        assertEquals("First 2 Second 0", folders.get(0).name + " " + folders.get(0).puzzleCount
                + " " + folders.get(1).name + " " + folders.get(1).puzzleCount);
        // With false the counts are not filled in and stay 0, even for a folder holding two
        // puzzles.
        assertEquals(0, db.getFolders(null, false).get(0).puzzleCount);
        // A name with an apostrophe is stored and read back unchanged.
        db.renameFolder(second, "it's");
        assertEquals("it's", db.getFolder(second).name);
        assertNull(db.getFolder(second + 5));

        // the import key of a row: its creation time and givens
        HashMap rows = new HashMap();
        try (Cursor cursor = PuzzleDatabase.queryGames(db, first, 6)) {
            while (cursor.moveToNext()) {
                new CreatedRowMapper(rows, (byte) 0).invoke(cursor);
            }
        }
        // Each row of the first folder is added once, keyed by its creation time, a # and its
        // cells, and mapped to its row id.
        assertEquals(2, rows.size());
        assertEquals(last, rows.get("11#" + "0".repeat(81)));
    }
}
