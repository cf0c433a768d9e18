/*
 * Shows a short toast in the puzzle list activity, using the event's message resource id, when
 * posted and run.
 */
package unnamed;

import android.widget.Toast;

import org.moire.opensudoku.gui.screen.puzzle_list.PuzzleListActivity;

/** Work for the main thread; kind 3 shows a list event's message. */
public final class UiTask implements Runnable {
    /**
     * Used as the toast's context, so the toast appears for this activity.
     */
    public final PuzzleListActivity activity;
    public final ListEvent event;
    public final byte kind;

    public UiTask(PuzzleListActivity activity, ListEvent event, byte kind) {
        this.activity = activity;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast.makeText(activity, event.messageId, Toast.LENGTH_SHORT).show();
    }
}
