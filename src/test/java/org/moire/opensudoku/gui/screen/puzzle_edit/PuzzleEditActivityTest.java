package org.moire.opensudoku.gui.screen.puzzle_edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.screen.SudokuScanActivity;
import org.moire.opensudoku.gui.screen.folder_list.FolderListActivity;
import org.moire.opensudoku.gui.screen.game_play.SudokuPlayActivity;
import org.moire.opensudoku.gui.screen.puzzle_list.PuzzleListActivity;
import org.moire.opensudoku.gui.screen.title.TitleScreenActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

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

    private static PuzzleListActivity listOf(long folderId) throws InterruptedException {
        PuzzleListActivity list = Robolectric.buildActivity(PuzzleListActivity.class,
                new Intent().putExtra(PuzzleListActivity.EXTRA_FOLDER_ID, folderId)).setup().get();
        idleUntil(() -> list.listReady);
        return list;
    }

    /** Picks a keypad button, then taps the cell on the board. */
    private static void type(PuzzleEditActivity edit, int row, int column, int button) {
        edit.findViewById(button).performClick();
        float size = edit.board.getWidth() / 9f;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            edit.board.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                    (column + 0.5f) * size, (row + 0.5f) * size, 0));
        }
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
        type(edit, 0, 0, R.id.button_1);
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        shadowOf(folders).receiveResult(started, Activity.RESULT_OK, null);
        idleUntil(() -> folders.folders.get(0).puzzleCount == 1);
        shadowOf(Looper.getMainLooper()).idle();
        TextView info = ((ListView) folders.findViewById(R.id.folder_list)).getChildAt(0).findViewById(R.id.folder_info);
        assertEquals("1 puzzle", info.getText().toString());
        long folderId = folders.folders.get(0).id;
        try (Cursor games = PuzzleDatabase.queryGames(folders.model.database, folderId, 6)) {
            games.moveToFirst();
            assertEquals(GIVENS, SudokuBoard.deserialize(games.getString(PuzzleColumn.CELLS_DATA.index)).serializeOriginal());
        }
        PuzzleListActivity list = listOf(folderId);
        assertEquals("1 puzzle", list.getActionBar().getSubtitle());
        // the puzzle list adds into its folder too
        shadowOf(list).clickMenuItem(R.id.add_puzzle);
        assertEquals(folderId, shadowOf(list).getNextStartedActivity().getLongExtra(PuzzleEditActivity.EXTRA_FOLDER_ID, 0));

        // a typed puzzle is rated: one given leaves the strategies stuck, so it is very hard
        TitleScreenActivity title = Robolectric.setupActivity(TitleScreenActivity.class);
        title.findViewById(R.id.random_puzzle_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(SudokuPlayActivity.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editedPuzzleKeepsTheChangeAfterBackAndOverARecreate() throws Exception {
        long id;
        long folderId;
        try (PuzzleDatabase db = new PuzzleDatabase(RuntimeEnvironment.getApplication(), true)) {
            Game game = new Game(SudokuBoard.deserialize(GIVENS));
            game.time = 5000;
            folderId = db.insertFolder("Mine", 1);
            id = db.insertPuzzle(folderId, game);
        }
        PuzzleListActivity list = listOf(folderId);
        list.contextPuzzleId = id;
        list.onContextItemSelected(new RoboMenuItem(R.id.edit_puzzle));
        Intent intent = shadowOf(list).getNextStartedActivity();

        // neither back on an unchanged puzzle nor discard after a change touch the stored one
        PuzzleEditActivity edit = open(intent);
        edit.onBackPressed();
        edit = open(intent);
        type(edit, 8, 8, R.id.button_9);
        shadowOf(edit).clickMenuItem(R.id.discard_puzzle);
        assertTrue(edit.isFinishing());
        assertEquals(GIVENS, edit.model.database.getPuzzle(id, true).puzzleData.serializeOriginal());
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
        // the recreated screen edits the same board
        controller.recreate();
        edit = controller.get();
        type(edit, 0, 0, R.id.button_clear);
        edit.onBackPressed();
        Game stored = edit.model.database.getPuzzle(id, true);
        assertEquals("0".repeat(80) + "9", stored.puzzleData.serializeOriginal());
        assertEquals(0, stored.time);
    }
}
