/*
 * One Consumer class serves two dialogs, chosen by kind: deleting a puzzle or taking the list
 * filter result. Both paths end by refreshing the activity's list, and invoke always returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.os.Bundle;

import org.moire.opensudoku.gui.fragments.DeletePuzzleDialogFragment;
import org.moire.opensudoku.gui.screen.puzzle_list.PuzzleListActivity;

/** Kind 0 deletes the puzzle DeletePuzzleDialogFragment asked about; kind 1 takes and keeps the chosen filter. */
public final class PuzzleSettingsCallback implements Consumer {
    public final GameSettings settings;
    public final PuzzleListActivity activity;
    public final byte kind;

    public PuzzleSettingsCallback(GameSettings settings, PuzzleListActivity activity, byte kind) {
        this.settings = settings;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            // The id comes from the static DeletePuzzleDialogFragment.puzzleId, not from value, so
            // that field must hold the asked-about puzzle when the dialog answers.
            activity.getModel().database.database.delete("puzzles", PuzzleColumn.ID + "=?",
                    new String[] {String.valueOf(DeletePuzzleDialogFragment.puzzleId)});
        } else {
            // Any kind other than 0 lands here and casts value to a Bundle. The filter is changed
            // in place on the activity and then saved to the preferences.
            Bundle result = (Bundle) value;
            ListFilter filter = activity.listFilter;
            filter.showNotStarted = result.getBoolean("showNotStarted");
            filter.showPlaying = result.getBoolean("showPlaying");
            filter.showCompleted = result.getBoolean("showCompleted");
            filter.save(settings.preferences);
        }
        // Runs on both paths, after the change is made.
        activity.updateList();
        return Unit.INSTANCE;
    }
}
