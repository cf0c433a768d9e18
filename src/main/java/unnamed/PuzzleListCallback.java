/*
 * The constructor decides which branch runs: a non-null database means list loading, and kind is
 * read only when the database is null. Loading posts to the UI thread, and whether an adapter
 * already exists decides between first setup and swapping the cursor. The reset branches rewrite
 * each affected game through reset, then ask the activity to reload its list.
 */
package unnamed;

import android.database.Cursor;

import org.moire.opensudoku.gui.fragments.ResetPuzzleDialogFragment;
import org.moire.opensudoku.gui.screen.puzzle_list.PuzzleListActivity;

/**
 * The puzzle list's callbacks. Made with a database it takes a queried cursor and shows it on the
 * main thread: the first one sets the list up, later ones swap the cursor. Else kind 0 resets the
 * folder's puzzles and kind 1 the one ResetPuzzleDialogFragment asked about.
 */
public final class PuzzleListCallback implements Consumer {
    public final PuzzleListActivity activity;
    public final boolean showTime;
    public final boolean showMistakes;
    public final PuzzleDatabase database;
    public final byte kind;

    public PuzzleListCallback(PuzzleListActivity activity, boolean showTime, boolean showMistakes, PuzzleDatabase database, byte kind) {
        this.activity = activity;
        this.showTime = showTime;
        this.showMistakes = showMistakes;
        this.database = database;
        this.kind = kind;
    }

    public PuzzleListCallback(PuzzleListActivity activity, byte kind) {
        this(activity, false, false, null, kind);
    }

    @Override
    public Object invoke(Object value) {
        // Resets use the activity's model database; the loading branch uses the database given to
        // the constructor.
        PuzzleDatabase db = activity.getModel().database;
        if (database != null) {
            Cursor cursor = (Cursor) value;
            activity.runOnUiThread(() -> {
                // Checked when the runnable runs on the UI thread, not when the cursor arrived, so
                // a setup done in between is seen.
                boolean created = activity.adapter != null;
                new PuzzleListUpdateTask(activity, cursor, showTime, showMistakes,
                        created ? activity.settings.getHintMode() : database, (byte) (created ? 0 : 1)).run();
            });
        } else if (kind == 0) {
            // The cursor stays open while each row is reset, and is closed once the loop ends.
            try (Cursor cursor = PuzzleDatabase.queryGames(db, activity.folderId, 6)) {
                while (cursor.moveToNext()) {
                    reset(db, CursorReader.toGame(CursorReader.readRow(cursor), true));
                }
            }
            // Reloads only after every row is written, so the list shows the reset state.
            activity.updateList();
        } else {
            // Uses the puzzle id held statically by the dialog.
            reset(db, db.getPuzzle(ResetPuzzleDialogFragment.puzzleId, true));
            activity.updateList();
        }
        return Unit.INSTANCE;
    }

    /** Back to the givens, unplayed, with no time, counts or undo steps. */
    private static void reset(PuzzleDatabase db, Game game) {
        // Runs first so the new command stack starts from the reset board.
        game.resetPuzzle();
        // A fresh stack drops the undo history tied to the old cells.
        game.commandStack = new CommandStack(game.puzzleData);
        game.state = Game.STATE_NOT_STARTED;
        game.time = 0;
        game.lastPlayed = 0;
        game.mistakes = 0;
        game.hints = 0;
        // Writes every field updatePuzzle stores; the note and rating are written back unchanged,
        // and the solution column is not touched.
        db.updatePuzzle(game);
    }
}
