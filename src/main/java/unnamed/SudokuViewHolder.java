/*
 * Looks up every child view once, at construction, so rebinding a recycled row only fills them in.
 * The ids must exist in the row layout, or findViewById leaves the matching field null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.SudokuBoardView;

/** A puzzle list row: the board preview and the puzzle's state, time, mistakes, last played, note and code. */
public final class SudokuViewHolder extends ViewHolder {
    public final SudokuBoardView boardView;
    public final TextView state;
    public final TextView time;
    public final TextView mistakes;
    public final TextView lastPlayed;
    public final TextView note;
    public final TextView suid;
    // the coroutine binding the row, until it is done or the row is bound again
    public JobHandle job;

    public SudokuViewHolder(View itemView) {
        super(itemView);
        boardView = itemView.findViewById(R.id.board_view);
        state = itemView.findViewById(R.id.state);
        time = itemView.findViewById(R.id.time);
        mistakes = itemView.findViewById(R.id.mistakes);
        lastPlayed = itemView.findViewById(R.id.last_played);
        note = itemView.findViewById(R.id.note);
        suid = itemView.findViewById(R.id.suid);
    }
}
