/*
 * One Consumer class that carries out one of four puzzle-list actions for a PuzzleListActivity,
 * selected by actionType and fed by the invoke argument. 0 copies a text form of a dialog-chosen
 * puzzle to the clipboard, 1 saves an edited user note, 2 starts a background query that refreshes
 * the list, and any other value posts a UiTask for a ListEvent to the UI thread. Each returning
 * path yields Unit.INSTANCE. The argument type depends on the action, and a mismatch throws
 * ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.Executor;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.fragments.CopyToClpDialogFragment;
import org.moire.opensudoku.gui.fragments.EditUserNoteDialogFragment;
import org.moire.opensudoku.gui.fragments.SimpleDialog;
import org.moire.opensudoku.gui.screen.puzzle_list.PuzzleListActivity;

public final class PuzzleListAction
    implements Consumer
{
    /**
     * Values 0 to 2 pick a dedicated branch; every other byte value falls through to the default.
     */
    public final byte actionType;
    public final PuzzleListActivity activity;

    public PuzzleListAction(PuzzleListActivity activity, byte actionType)
    {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object argument)
    {
        PuzzleListActivity activity = this.activity;

        Unit unit = Unit.INSTANCE;

        switch (actionType) {

        // copy the selected puzzle value to the clipboard
        case 0:
        {
            // which indexes puzzle_value_types, so it must be within that array. The puzzle comes
            // from CopyToClpDialogFragment.puzzleId, which has to be set before this runs.
            int which = ((Integer)argument).intValue();
            PuzzleDatabase database = activity.getModel().database;
            Game game = database.getPuzzle(CopyToClpDialogFragment.puzzleId, false);

            String[] types = activity.getResources().getStringArray(R.array.puzzle_value_types);
            String valueType = types[which];
            boolean matched = ColorStateListLoader.matches(valueType,
                activity.getString(R.string.puzzle_value_current));
            // The current-value label selects serialize(0), the SUID label selects the encoded
            // form, and any other entry copies serializeOriginal().
            String text;
            if (matched)
            {
                text = game.puzzleData.serialize(0);
            } else
            {
                matched = ColorStateListLoader.matches(valueType, activity.getString(R.string.puzzle_value_suid));
                if (matched)
                {
                    // A SUID is produced only for exactly one solution. Zero or several solutions
                    // show a dialog and copy nothing.
                    // counted and encoded on the givens: the puzzle's, whatever was played
                    SudokuBoard puzzle = SudokuBoard.deserialize(game.puzzleData.serializeOriginal());
                    if (puzzle.countSolutions() == 0) {
                        (new SimpleDialog(null)).show(activity.getSupportFragmentManager(), R.string.puzzle_has_no_solution);
                        return unit;
                    }

                    if (puzzle.countSolutions() > 1) {
                        (new SimpleDialog(null)).show(activity.getSupportFragmentManager(), R.string.puzzle_has_multiple_solutions);
                        return unit;
                    }

                    // The text is the suid_prefix string followed by the encoding of the givens
                    // board.
                    text = Strings.withPrefix(activity.getString(R.string.suid_prefix),
                        new CandidateGrid((byte) 7).encodePuzzle(puzzle));
                } else
                {
                    text = game.puzzleData.serializeOriginal();
                }
            }
            // The clip is labelled with the sudoku_puzzle string, and a short toast confirms the
            // copy.
            ClipData clip = ClipData.newPlainText(activity.getString(R.string.sudoku_puzzle), text);
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clip);
            Toast.makeText(activity, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
            return unit;
        }

        // store the edited user note
        case 1:
        {
            String note = (String) argument;
            PuzzleDatabase database = activity.getModel().database;
            // The target is read from EditUserNoteDialogFragment.puzzleId, which must already hold
            // the edited puzzle's id.
            Game game = database.getPuzzle(EditUserNoteDialogFragment.puzzleId, false);
            game.userNote = note;
            // The note is saved before updateList, so the refreshed list shows the new value.
            activity.getModel().database.updatePuzzle(game);
            activity.updateList();
            return unit;
        }

        // reload the puzzle list
        case 2:
        {
            PuzzleDatabase database = (PuzzleDatabase) argument;
            // The title is updated first, even if a null check below then throws.
            activity.updateTitle();
            GameSettings settings = activity.settings;
            if (settings == null) {
                ColorStateListLoader.reportMissing("settings");
                throw null;
            }
            // Both display options default to true when the preference was never stored.
            boolean showTime = settings.preferences.getBoolean("show_time", true);
            GameSettings settings1 = activity.settings;
            if (settings1 == null) {
                ColorStateListLoader.reportMissing("settings");
                // reportMissing then throw null stops the action with a NullPointerException
                // whenever a required activity field is null.
                throw null;
            }
            boolean showMistakes = settings1.preferences.getBoolean("show_mistake_counter", true);
            long folderId = activity.folderId;
            ListFilter filter = activity.listFilter;
            if (filter == null) {
                ColorStateListLoader.reportMissing("listFilter");
                throw null;
            }
            ListSorter sorter = activity.listSorter;
            if (sorter == null) {
                ColorStateListLoader.reportMissing("listSorter");
                throw null;
            }
            String sortOrder = sorter.getSortOrder();
            // The callback gets both display flags and the database, so the query results can be
            // shown with the same options.
            PuzzleListCallback callback = new PuzzleListCallback(activity, showTime, showMistakes, database, (byte) 1);
            Executor executor = database.executor;
            // Without an executor no query is submitted and the list is not refreshed.
            if (executor != null) {
                executor.execute(new PuzzleQueryTask(database, folderId, filter, sortOrder, callback));
            }
            return unit;
        }

        default:
        {
            ListEvent event = (ListEvent) argument;
            // runOnUiThread runs the task at once when already on the UI thread; otherwise it
            // queues the task.
            activity.runOnUiThread(new UiTask(activity, event, (byte) 3));
            return unit;
        }
        }
    }
}
