/*
 * Click listener on the title screen that opens SudokuPlayActivity for one puzzle, passing its id
 * as the puzzle_id extra. Mode 0 and every other mode build the same intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import org.moire.opensudoku.gui.screen.game_play.SudokuPlayActivity;
import org.moire.opensudoku.gui.screen.title.TitleScreenActivity;

public final class PuzzleClickListener implements View.OnClickListener {
    public final byte mode;
    public final TitleScreenActivity activity;
    public final Long puzzleId;

    public PuzzleClickListener(TitleScreenActivity activity, Long puzzleId, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.puzzleId = puzzleId;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // The activity is both the Intent's context and the one that starts it.
                Intent intent = new Intent(this.activity, SudokuPlayActivity.class);
                // longValue unboxes the id, so a null puzzleId throws NullPointerException on
                // click.
                intent.putExtra("puzzle_id", this.puzzleId.longValue());
                activity.startActivity(intent);
                break;
            }
            default: {
                Intent intent = new Intent(this.activity, SudokuPlayActivity.class);
                intent.putExtra("puzzle_id", this.puzzleId.longValue());
                activity.startActivity(intent);
            }
        }
    }
}
