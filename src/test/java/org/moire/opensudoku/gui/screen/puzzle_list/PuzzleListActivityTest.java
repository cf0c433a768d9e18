package org.moire.opensudoku.gui.screen.puzzle_list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.screen.game_play.SudokuPlayActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.Game;
import unnamed.PuzzleDatabase;

@RunWith(RobolectricTestRunner.class)
public class PuzzleListActivityTest {
    // one solution; an empty board has several
    static final String UNIQUE = "003020600900305001001806400008102900700000008006708200002609500800203009005010300";
    private final long[] ids = new long[3];
    private PuzzleListActivity activity;

    @Before
    public void fillFolder() throws Exception {
        try (PuzzleDatabase db = new PuzzleDatabase(RuntimeEnvironment.getApplication(), true)) {
            long folder = db.insertFolder("Easy", 1);
            Object[][] rows = {{UNIQUE, 0, 0L}, {"0".repeat(81), 2, 65000L}, {UNIQUE.replace('3', '0'), 1, 5000L}};
            for (int i = 0; i < 3; i++) {
                ContentValues values = new ContentValues();
                values.put("folder_id", folder);
                values.put("created", i);
                values.put("cells_data", (String) rows[i][0]);
                values.put("state", (Integer) rows[i][1]);
                values.put("time", (Long) rows[i][2]);
                ids[i] = db.database.insert("puzzles", null, values);
            }
            activity = Robolectric.buildActivity(PuzzleListActivity.class, new Intent()
                    .putExtra(PuzzleListActivity.EXTRA_FOLDER_ID, folder)).setup().get();
        }
        idle();
    }

    private void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Each row's visible lines, rows split by '|'. */
    private String shown() throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.puzzle_list_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        idle();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup lines = (ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(1);
            for (int j = 0; j < lines.getChildCount(); j++) {
                TextView line = (TextView) lines.getChildAt(j);
                text.append(line.getVisibility() == View.VISIBLE ? line.getText() + ";" : "");
            }
            text.append('|');
        }
        return text.toString();
    }

    private AlertDialog dialog() throws InterruptedException {
        idle();
        java.util.List<android.app.Fragment> shown = activity.getFragmentManager().getFragments();
        return (AlertDialog) ((DialogFragment) shown.get(shown.size() - 1)).getDialog();
    }

    /** A long press on the row picks the puzzle the context menu is for. */
    private void onPuzzle(int index, int item) throws InterruptedException {
        ((RecyclerView) activity.findViewById(R.id.puzzle_list_recycler)).getChildAt(index).performLongClick();
        assertEquals(ids[index], activity.contextPuzzleId);
        activity.onContextItemSelected(new RoboMenuItem(item));
    }

    private void ok() throws InterruptedException {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Copies a puzzle in the format of puzzle_value_types[which]. */
    private void copy(int index, int which) throws InterruptedException {
        onPuzzle(index, R.id.copy_to_clipboard);
        dialog().getListView().performItemClick(null, which, which);
        idle();
    }

    private String clipboard() {
        return ((ClipboardManager) activity.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void listShowsEachPuzzleAndTapPlaysIt() throws Exception {
        assertEquals("Easy", activity.getTitle().toString());
        assertEquals("Not started;SUID: 13kYUpNQbzHPAJcpzuE7V9sKdaW;|Solved;Time: 1:05;|Playing;Time: 0:05;|", shown());
        RecyclerView list = activity.findViewById(R.id.puzzle_list_recycler);
        list.getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SudokuPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ids[2], started.getLongExtra("puzzle_id", 0));
        long now = System.currentTimeMillis();
        assertEquals("today at ", activity.adapter.formatTimestamp(now).substring(0, 9));
        assertEquals("yesterday at ", activity.adapter.formatTimestamp(now - 86400000L).substring(0, 13));
        assertEquals("on ", activity.adapter.formatTimestamp(now - 3 * 86400000L).substring(0, 3));
    }

    @Test
    public void filterAndSortAreKept() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.filter);
        dialog().getListView().performItemClick(null, 2, 2);
        ok();
        assertEquals("Not started;SUID: 13kYUpNQbzHPAJcpzuE7V9sKdaW;|Playing;Time: 0:05;|", shown());
        shadowOf(activity).clickMenuItem(R.id.sort);
        dialog().getListView().performItemClick(null, 1, 1);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Playing;Time: 0:05;|Not started;SUID: 13kYUpNQbzHPAJcpzuE7V9sKdaW;|", shown());
        assertEquals(false, activity.settings.preferences.getBoolean("filter_completed", true));
        assertEquals(1, activity.settings.preferences.getInt("sort_type", 0));
    }

    @Test
    public void noteResetResetAllAndDeleteChangeTheRows() throws Exception {
        onPuzzle(0, R.id.edit_note);
        ((EditText) dialog().findViewById(R.id.text_input)).setText(" hard one ");
        ok();
        onPuzzle(1, R.id.reset);
        ok();
        assertEquals("Not started;hard one;SUID: 13kYUpNQbzHPAJcpzuE7V9sKdaW;|Not started;|Playing;Time: 0:05;|", shown());
        shadowOf(activity).clickMenuItem(R.id.reset_all);
        ok();
        assertEquals("Not started;hard one;SUID: 13kYUpNQbzHPAJcpzuE7V9sKdaW;|Not started;|Not started;|", shown());
        onPuzzle(2, R.id.delete);
        ok();
        assertEquals("Not started;hard one;SUID: 13kYUpNQbzHPAJcpzuE7V9sKdaW;|Not started;|", shown());
    }

    @Test
    public void copiesTheThreeFormatsAndACodeOnlyForOneSolution() throws Exception {
        try (PuzzleDatabase db = new PuzzleDatabase(activity, true)) {
            Game game = db.getPuzzle(ids[0], true);
            // a wrong move: the board in play has no solution, the puzzle still one, with the same code
            game.puzzleData.cells[0][0].value = 5;
            db.updatePuzzle(game);
        }
        activity = Robolectric.buildActivity(PuzzleListActivity.class, activity.getIntent()).setup().get();
        assertEquals("Not started;SUID: 13kYUpNQbzHPAJcpzuE7V9sKdaW;|Solved;Time: 1:05;|Playing;Time: 0:05;|", shown());
        copy(0, 0);
        assertEquals("5" + UNIQUE.substring(1), clipboard());
        copy(0, 1);
        assertEquals("SUID: 13kYUpNQbzHPAJcpzuE7V9sKdaW", clipboard());
        copy(0, 2);
        assertEquals(UNIQUE, clipboard());
        copy(1, 1);
        assertEquals(activity.getString(R.string.puzzle_has_multiple_solutions), shadowOf(dialog()).getMessage().toString());
        assertEquals(UNIQUE, clipboard());
    }

    @Test
    public void theSeveralSolutionsDialogComesBackAfterARecreate() throws Exception {
        copy(1, 1);
        activity.recreate();
        idle();
        AlertDialog restored = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(true, restored.isShowing());
        assertEquals(activity.getString(R.string.puzzle_has_multiple_solutions), shadowOf(restored).getMessage().toString());
    }

    @Test
    public void aQueryQueuedBeforeLeavingTheListRunsOnTheOpenDatabase() throws Exception {
        Throwable[] failure = {null};
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failure[0] = e);
        ExecutorService executor = activity.getModel().database.executor;
        // the query of the list's resume waits behind a slow one; leaving the list then closes the database
        executor.execute(() -> LockSupport.parkNanos(300_000_000L));
        activity.updateList();
        activity.getModel().onCleared();
        executor.awaitTermination(5, TimeUnit.SECONDS);
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals(null, failure[0]);
    }
}
