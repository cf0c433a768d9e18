/*
 * Checks export and import through a file that lives in memory. start maps the FILE uri in the
 * content resolver's shadow to an output stream that is replaced on every open and an input stream
 * over its current bytes. pick answers the document picker with FILE and, for an export, waits for
 * the closing tag. importFile waits for the toast that ends an import. dump turns the folders and
 * their stored game columns into text, so an export followed by an import into emptied tables can
 * be compared with the state before. A damaged file must report an error and store nothing.
 */
package org.moire.opensudoku.gui.screen.folder_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.ContextMenu;
import android.widget.AdapterView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import unnamed.Folder;
import unnamed.Game;
import unnamed.PuzzleDatabase;
import unnamed.PuzzleRater;
import unnamed.SudokuBoard;

@RunWith(RobolectricTestRunner.class)
public class ImportExportTest {
    /**
     * The puzzle is 81 digits in row-major order, with 0 for an empty cell.
     */
    private static final String PUZZLE = "530070000600195000098000060800060003400803001700020006060000280000419005000080079";
    private static final Uri FILE = Uri.parse("content://files/puzzles.xml");
    private FolderListActivity activity;
    // the file behind FILE
    private ByteArrayOutputStream file = new ByteArrayOutputStream();

    private void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private void start() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(FILE,
                () -> file = new ByteArrayOutputStream());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(FILE,
                () -> new ByteArrayInputStream(file.toByteArray()));
        activity = Robolectric.buildActivity(FolderListActivity.class).setup().get();
        for (int i = 0; i < 200 && activity.model.database == null; i++) {
            idle();
        }
    }

    /** Answers the document picker the activity opened last with FILE, and waits for an export into it. */
    private void pick(boolean export) throws InterruptedException {
        // The intent taken is the last one started for a result, which is the document picker.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (export) {
            // Emptying the file first stops the old export's closing tag from ending the wait
            // before the new stream is written.
            file.reset();
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(FILE));
        // The loop waits up to 300 idle rounds until the written text ends with the closing sudoku
        // tag; imports skip this wait.
        for (int i = 0; i < 300 && export && !file.toString().endsWith("</sudoku>"); i++) {
            idle();
        }
    }

    private void importFile() throws InterruptedException {
        // Clearing toasts lets the wait below recognise the toast of this import, not an earlier
        // one.
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.import_puzzles);
        pick(false);
        for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null; i++) {
            idle();
        }
    }

    /** Folders and the stored columns of their games, created time to rating strategies. */
    private static String dump(PuzzleDatabase db) {
        StringBuilder text = new StringBuilder();
        for (Folder folder : db.getFolders(null, true)) {
            text.append(folder.name).append(' ').append(folder.created).append(' ').append(folder.puzzleCount).append('\n');
            try (Cursor cursor = PuzzleDatabase.queryGames(db, folder.id, 6)) {
                while (cursor.moveToNext()) {
                    // Only columns 2 through 13 of each game row go into the comparison.
                    for (int i = 2; i < 14; i++) {
                        text.append(cursor.getString(i)).append(';');
                    }
                    text.append('\n');
                }
            }
        }
        return text.toString();
    }

    @Test
    public void foldersExportedToAFileAndImportedIntoAnEmptyDatabaseComeBackTheSame() throws Exception {
        start();
        PuzzleDatabase db = activity.model.database;
        // Two folders of three games each are created. Every game differs in created time, state,
        // mistakes, time, last played, note, a value of g+1 in the empty cell of row 0 and column
        // 2, and the candidate 6 in row 0 and column 3. Game 0 keeps its default note.
        for (int f = 0; f < 2; f++) {
            long folderId = db.insertFolder("Folder " + f, 1000 + f);
            for (int g = 0; g < 3; g++) {
                Game game = new Game(SudokuBoard.deserialize(PUZZLE));
                game.created = 2000 + g;
                game.state = g;
                game.mistakes = g;
                game.time = 60_000L * g;
                game.lastPlayed = 5000 + g;
                game.userNote = g == 0 ? game.userNote : "note " + f + g;
                game.setValue(g + 1, game.puzzleData.cells[0][2]);
                game.setCandidate(game.puzzleData.cells[0][3], 6, true);
                // Rating before inserting fills the rating columns that dump compares.
                PuzzleRater.rate(game);
                db.insertPuzzle(folderId, game);
            }
        }
        // The refresh loads the new folders into activity.folders for the export and for the
        // context menu below.
        activity.refreshFolders();
        String before = dump(db);
        shadowOf(activity).clickMenuItem(R.id.export_all);
        pick(true);
        // Both tables are cleared, so the import that follows runs against an empty database.
        db.database.delete("puzzles", null, null);
        db.database.delete("folders", null, null);
        importFile();
        assertEquals(before, dump(db));
        // The expected toast is the finished message formatted with 0, and both folders are listed
        // again.
        assertEquals(activity.getString(R.string.import_finished, 0), ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.folders.size());

        // Importing again leaves the games as they are; one folder exports alone.
        importFile();
        assertEquals(before, dump(db));
        // Context menu position 1 exports only the second folder, "Folder 1".
        activity.onContextItemSelected(new RoboMenuItem(R.id.export_folder) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, 1, 1);
            }
        });
        pick(true);
        assertTrue(file.toString().contains("Folder 1") && !file.toString().contains("Folder 0"));
    }

    @Test
    public void aDamagedFileReportsTheErrorAndStoresNothing() throws Exception {
        start();
        // The file holds one valid game, one game with 12-character cell data, and then breaks off
        // in the middle of an attribute.
        file.write(("<sudoku><folder name=\"A\" created=\"1\"><game created=\"2\" cells_data=\"" + PUZZLE
                + "\"/><game cells_data=\"12\"/><game created=").getBytes());
        importFile();
        assertEquals(activity.getString(R.string.unknown_import_error), ShadowToast.getTextOfLatestToast());
        // The database is still empty, so even the valid first game was not kept.
        assertEquals("", dump(activity.model.database));
    }
}
