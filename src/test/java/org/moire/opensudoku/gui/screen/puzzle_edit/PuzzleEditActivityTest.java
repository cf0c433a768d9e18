package org.moire.opensudoku.gui.screen.puzzle_edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.screen.SudokuScanActivity;
import org.moire.opensudoku.gui.screen.folder_list.FolderListActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.Game;
import unnamed.PuzzleDatabase;
import unnamed.PuzzleColumn;
import unnamed.SudokuBoard;

@RunWith(RobolectricTestRunner.class)
public class PuzzleEditActivityTest {
    private static final String GIVENS = "1" + "0".repeat(80);

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private static PuzzleEditActivity open(Intent intent) throws InterruptedException {
        PuzzleEditActivity edit = Robolectric.buildActivity(PuzzleEditActivity.class, intent).setup().get();
        idleUntil(() -> edit.model.game != null);
        return edit;
    }

    private static void type(PuzzleEditActivity edit, int row, int column, int value) {
        Game game = edit.model.game;
        game.setValue(value, game.puzzleData.cells[row][column]);
    }

    @Test
    public void typedPuzzleIsSavedIntoTheFolderAndListed() throws Exception {
        FolderListActivity folders = Robolectric.setupActivity(FolderListActivity.class);
        idleUntil(() -> folders.model.database != null);
        folders.model.database.insertFolder("Mine", 1);
        folders.refreshFolders();
        folders.onContextItemSelected(new RoboMenuItem(R.id.add_puzzle) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, 0, 0);
            }
        });
        Intent started = shadowOf(folders).getNextStartedActivity();

        PuzzleEditActivity edit = open(started);
        type(edit, 0, 0, 1);
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        shadowOf(folders).receiveResult(started, Activity.RESULT_OK, null);
        idleUntil(() -> folders.folders.get(0).puzzleCount == 1);
        shadowOf(Looper.getMainLooper()).idle();
        TextView info = ((ListView) folders.findViewById(R.id.folder_list)).getChildAt(0).findViewById(R.id.folder_info);
        assertEquals("1 puzzle", info.getText().toString());
        try (Cursor games = PuzzleDatabase.queryGames(folders.model.database, folders.folders.get(0).id, 6)) {
            games.moveToFirst();
            assertEquals(GIVENS, SudokuBoard.deserialize(games.getString(PuzzleColumn.CELLS_DATA.index)).serializeOriginal());
        }
    }

    @Test
    public void editedPuzzleKeepsTheChangeAfterBackAndOverARecreate() throws Exception {
        long id;
        try (PuzzleDatabase db = new PuzzleDatabase(Robolectric.setupActivity(Activity.class), true)) {
            Game game = new Game(SudokuBoard.deserialize(GIVENS));
            game.time = 5000;
            id = db.insertPuzzle(db.insertFolder("Mine", 1), game);
        }
        Intent intent = new Intent().putExtra(PuzzleEditActivity.EXTRA_PUZZLE_ID, id);

        // back on an unchanged puzzle leaves its progress alone
        PuzzleEditActivity edit = open(intent);
        edit.onBackPressed();
        assertEquals(5000, edit.model.database.getPuzzle(id, true).time);

        ActivityController<PuzzleEditActivity> controller = Robolectric.buildActivity(PuzzleEditActivity.class, intent).setup();
        edit = controller.get();
        idleUntil(() -> controller.get().model.game != null);
        // a read puzzle replaces the values and stays open to typing
        shadowOf(edit).clickMenuItem(R.id.scan_puzzle);
        Intent scan = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(SudokuScanActivity.class.getName(), scan.getComponent().getClassName());
        String read = SudokuBoard.deserialize("2" + "0".repeat(79) + "9").serialize(5);
        shadowOf(edit).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("cell_collection", read));
        type(edit, 0, 0, 0);
        controller.recreate();
        edit = controller.get();
        edit.onBackPressed();
        Game stored = edit.model.database.getPuzzle(id, true);
        assertEquals("0".repeat(80) + "9", stored.puzzleData.serializeOriginal());
        assertEquals(0, stored.time);
    }
}
