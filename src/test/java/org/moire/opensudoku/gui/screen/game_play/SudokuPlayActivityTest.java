/*
 * Exercises the play screen. Each test writes a puzzle into the database, made from SOLUTION with
 * chosen cells blanked or given whole, then opens it by id and plays it. Input goes through keypad
 * buttons, touches at cell centres, long presses and menu items. Results are checked both in the
 * model's cells and in the texts the board draws, found by position through the shadow canvas.
 * open fills the shared activity, board and game fields that every helper uses. After a recreate
 * only okAfterRecreate updates activity, so the tests that use it read the model through the
 * activity again.
 */
package org.moire.opensudoku.gui.screen.game_play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.SudokuBoardView;
import org.moire.opensudoku.gui.screen.title.TitleScreenActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;

import unnamed.Cell;
import unnamed.Game;
import unnamed.MenuItemId;
import unnamed.PuzzleDatabase;

@RunWith(RobolectricTestRunner.class)
public class SudokuPlayActivityTest {
    // a solved grid; each test blanks some of its cells
    static final String SOLUTION = "534678912672195348198342567859761423426853791713924856961537284287419635345286179";

    /**
     * This field is reassigned by okAfterRecreate, so it always refers to the current screen.
     */
    private SudokuPlayActivity activity;
    private SudokuBoardView board;
    private Game game;

    /**
     * Runs before every test and turns hints off, so no intro hint dialog appears on open and
     * stands in the way of the dialog lookups.
     */
    @Before
    public void noIntroHints() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("show_hints", false).commit();
    }

    /** Stores the puzzle with the given cells blanked and opens it on the play screen. */
    static long store(String cells, int ratingLevel) {
        // The helper opens its own database connection and closes it after the insert. It stores
        // the puzzle in folder 1 with the given rating level and returns the row id.
        PuzzleDatabase database = new PuzzleDatabase(RuntimeEnvironment.getApplication(), true);
        ContentValues values = new ContentValues();
        values.put("folder_id", 1);
        values.put("cells_data", cells);
        values.put("rating_level", ratingLevel);
        long id = database.database.insert("puzzles", null, values);
        database.close();
        return id;
    }

    /**
     * Blanks are indices into the 81-character row-major string; for example 40 is row 4, column
     * 4, and 10 is row 1, column 1.
     */
    private void open(int... blanks) {
        StringBuilder cells = new StringBuilder(SOLUTION);
        for (int blank : blanks) {
            cells.setCharAt(blank, '0');
        }
        open(cells.toString());
    }

    private void open(String cells) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SudokuPlayActivity.class)
                .putExtra("puzzle_id", store(cells, 1));
        // The play activity loads the puzzle by the id in the "puzzle_id" extra.
        activity = Robolectric.buildActivity(SudokuPlayActivity.class, intent).setup().get();
        board = activity.sudokuBoard;
        game = activity.getModel().game;
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, int row, int column) {
        // The touch point is the cell's centre, taking the board as nine equal columns from its
        // origin. With a width of 900, row 0 and column 1 is touched at (150, 50).
        float cell = board.getWidth() / 9f;
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, (column + 0.5f) * cell, (row + 0.5f) * cell, 0);
        board.dispatchTouchEvent(event);
    }

    private void tap(int row, int column) {
        touch(MotionEvent.ACTION_DOWN, row, column);
        // Idling after the up event runs the handlers the touch posted.
        touch(MotionEvent.ACTION_UP, row, column);
        idle();
    }

    /** The texts the board draws inside a cell. */
    private String shown(int row, int column) {
        // The board draws on a fresh canvas whose shadow records every text draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888));
        board.draw(canvas);
        ShadowCanvas shadow = (ShadowCanvas) Shadow.extract(canvas);
        float size = board.getWidth() / 9f;
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent event = shadow.getDrawnTextEvent(i);
            // A text belongs to a cell when its x and its baseline y minus 1 fall in that cell's
            // square. With a cell size of 100, a baseline at exactly 100 counts as row 0, not row
            // 1.
            if ((int) (event.x / size) == column && (int) ((event.y - 1) / size) == row) {
                texts.append(event.text);
            }
        }
        return texts.toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void menu(MenuItemId item) {
        shadowOf(activity).clickMenuItem(item.id);
        idle();
    }

    private Cell cell(int row, int column) {
        return game.puzzleData.cells[row][column];
    }

    @Test
    public void keypadAndDialogEntriesShowOnTheBoardAndUndo() {
        open(0, 1, 2);
        // The digit is chosen first and then applied to each cell that is tapped.
        click(R.id.button_5);
        // a key whose digit has all nine placed is tinted apart from one still missing
        Button done = activity.findViewById(R.id.button_1);
        // Blanking cells 0 to 2 removes a 5, a 3 and a 4, so the digit 1 still has all nine placed
        // while 3 lacks one.
        Button missing = activity.findViewById(R.id.button_3);
        assertNotEquals(done.getBackgroundTintList().getColorForState(done.getDrawableState(), 0),
                missing.getBackgroundTintList().getColorForState(missing.getDrawableState(), 0));
        tap(0, 0);
        assertEquals(5, cell(0, 0).value);
        assertTrue(board.selectedCell == cell(0, 0));

        // Primary mark 3 goes on cell (0,1) and secondary mark 4 on cell (0,2); shown() reads
        // marks as plain digits just like values.
        click(R.id.primary_mark);
        click(R.id.button_3);
        tap(0, 1);
        click(R.id.secondary_mark);
        click(R.id.button_4);
        tap(0, 2);
        assertEquals("5", shown(0, 0));
        assertEquals("3", shown(0, 1));
        assertEquals("4", shown(0, 2));

        // a long press opens the cell's value dialog
        touch(MotionEvent.ACTION_DOWN, 0, 1);
        // Advancing the looper past the long-press timeout fires the long press before the up
        // event arrives.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 10));
        touch(MotionEvent.ACTION_UP, 0, 1);
        ViewGroup grid = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The third child of the dialog grid enters 3, which also becomes the board's highlighted
        // value.
        grid.getChildAt(2).performClick();
        idle();
        assertEquals(3, cell(0, 1).value);
        assertEquals(3, board.getHighlightedValue$app());

        // Undo goes back in reverse order. The first undo removes value 3 and leaves mark 3
        // showing, the second removes mark 4, and the last two remove mark 3 and value 5.
        menu(MenuItemId.UNDO);
        assertEquals("3", shown(0, 1));
        assertEquals(0, cell(0, 1).value);
        menu(MenuItemId.UNDO);
        assertEquals("", shown(0, 2));
        menu(MenuItemId.UNDO);
        menu(MenuItemId.UNDO);
        assertEquals("", shown(0, 0) + shown(0, 1));
    }

    @Test
    public void coloursAreSetAndClearsLongPressWipesTheMarksOfItsMode() {
        open(0, 1);
        // In colour mode a digit key picks colour 2, and tapping a cell sets it as the cell's
        // background colour.
        click(R.id.background_color);
        click(R.id.button_2);
        tap(0, 0);
        assertEquals(2, cell(0, 0).backgroundColor);
        click(R.id.primary_mark);
        click(R.id.button_3);
        tap(0, 1);
        // In primary-mark mode, a long press on clear wipes only primary marks, and cell (0,0)
        // keeps its colour. A single undo restores the marks.
        activity.findViewById(R.id.button_clear).performLongClick();
        assertTrue(cell(0, 1).primaryMarks.isEmpty());
        assertEquals(2, cell(0, 0).backgroundColor);
        menu(MenuItemId.UNDO);
        assertTrue(cell(0, 1).primaryMarks.contains(3));
        // the mode button steps from colours back to values
        click(R.id.switch_input_mode);
        click(R.id.button_6);
        tap(1, 0);
        assertEquals(6, cell(1, 0).value);
    }

    @Test
    public void wrongValueCountsAMistakeAndTheLastCellShowsTheSolvedDialog() {
        open(0, 1);
        // The solution has 5 in cell (0,0), so entering 6 counts one mistake and marks the cell
        // wrong.
        click(R.id.button_6);
        tap(0, 0);
        assertEquals(1, game.mistakes.intValue());
        assertTrue(board.isWrong(cell(0, 0)));
        assertEquals("Mistakes: 1", ((TextView) activity.findViewById(R.id.mistake_counter)).getText().toString());

        // replacing a value asks first
        click(R.id.button_5);
        // Tapping a filled cell with another digit opens a confirmation first. The value changes
        // only after the positive button.
        tap(0, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(6, cell(0, 0).value);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(5, cell(0, 0).value);

        // Entering 3 in cell (0,1) completes the grid. The solved dialog reports time, mistakes
        // and hints, and the hint menu item becomes disabled.
        click(R.id.button_3);
        tap(0, 1);
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.startsWith("Congratulations"));
        assertTrue(message, message.contains("Time: 0:0") && message.contains("Mistakes: 1") && message.contains("Hints: 0"));
        assertFalse(activity.optionsMenu.findItem(MenuItemId.HINT.id).isEnabled());

        // undoing the last entry takes the game back to play
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // Undoing the final entry returns the game to playing and enables solving again.
        menu(MenuItemId.UNDO);
        assertEquals(Game.STATE_PLAYING, game.state);
        assertTrue(activity.optionsMenu.findItem(MenuItemId.SOLVE_PUZZLE.id).isEnabled());
    }

    @Test
    public void solverUseIsToldInsteadOfTheFigures() {
        // After confirming the solve, the grid equals SOLUTION, the message names the solver
        // instead of the figures, and the recorded time is 0.
        open(0, 1, 40);
        menu(MenuItemId.SOLVE_PUZZLE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(SOLUTION, game.puzzleData.serialize(0));
        assertEquals("The puzzle was solved by the solver.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, game.getTime());
    }

    @Test
    public void aDarkThemeShadesTheSelectedCellDark() {
        // The dark theme is stored before opening, so the screen starts with it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("theme", "dark").commit();
        open(0);
        tap(0, 0);
        assertEquals(0xFF4D3D00, board.getBackgroundSelected().getColor());
    }

    @Test
    public void theHintAndTheSolveQuestionComeBackAfterARecreateAndActOnTheNewScreen() {
        // Both the hint dialog and the solve question must come back after a recreate. Their OK
        // must act on the new screen's model, which here fills (0,0) with 5 and then solves the
        // rest.
        open(0, 1, 40);
        menu(MenuItemId.HINT);
        okAfterRecreate();
        assertEquals(5, activity.getModel().game.puzzleData.cells[0][0].value);
        menu(MenuItemId.SOLVE_PUZZLE);
        okAfterRecreate();
        assertEquals(SOLUTION, activity.getModel().game.puzzleData.serialize(0));
    }

    /** Recreates the screen and presses OK on the dialog that comes back on the new one. */
    private void okAfterRecreate() {
        // After the recreate the old activity field is stale. The new screen is the owner of the
        // dialog that came back.
        activity.recreate();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        activity = (SudokuPlayActivity) dialog.getOwnerActivity();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void nextStepHintChangesTheBoardAsItsTextSays() {
        // Blanking cells 0, 10, 20 and 30 empties cells (0,0), (1,1), (2,2) and (3,3).
        open(0, 10, 20, 30);
        menu(MenuItemId.HINT);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = shadowOf(dialog).getMessage().toString();
        // The letter is the row and the digit the column. For example, "[B2] can only hold 7"
        // means row 1, column 1, whose solution digit is 7.
        Matcher step = Pattern.compile("\\[([A-I])([1-9])\\] can only hold ([1-9])").matcher(text);
        assertTrue(text, step.find());
        Cell target = cell(step.group(1).charAt(0) - 'A', Integer.parseInt(step.group(2)) - 1);
        // The board highlights the hinted cell while the dialog is open. Applying the hint fills
        // the value, clears the highlight and counts one hint.
        assertTrue(board.hintCells.contains(target));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Integer.parseInt(step.group(3)), target.value);
        assertEquals(null, board.hintCells);
        assertEquals("Hints: 1", ((TextView) activity.findViewById(R.id.hint_counter)).getText().toString());
    }

    @Test
    public void appliedEliminationStaysAppliedWithoutMarksSoTheNextHintMovesOn() {
        // no singles: the first step is a hidden pair
        open("500600900602000000100300007000001000000050700003004056000500004087000030000280000");
        // The first hint only removes candidates, which the board does not show as marks. The
        // second hint must differ, so the removal has to persist in the game.
        menu(MenuItemId.HINT);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String first = shadowOf(dialog).getMessage().toString();
        assertTrue(first, first.startsWith("Hidden Pair"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        menu(MenuItemId.HINT);
        assertFalse(first.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void titleScreenPlaysARandomPuzzleByDifficulty() {
        // One puzzle at level 1 with every 5 blanked and one at level 2 with every 6 blanked are
        // stored. The second option of the difficulty list is expected to open the level 2 puzzle.
        store(SOLUTION.replace('5', '0'), 1);
        long medium = store(SOLUTION.replace('6', '0'), 2);
        TitleScreenActivity title = Robolectric.buildActivity(TitleScreenActivity.class).setup().get();
        title.findViewById(R.id.random_puzzle_button).performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(medium, shadowOf(title).getNextStartedActivity().getLongExtra("puzzle_id", 0));
    }
}
