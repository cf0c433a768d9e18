/*
 * Fills one puzzle list row as a coroutine. It reads the row's game and shows it at once, then
 * fills the code line. The code comes from the adapter's viewCache, or on a miss from
 * PuzzleSuidUpdater run on the background dispatcher. The step is kept in label: 0 is the first
 * run, 1 is the resumption that carries the computed code. Both paths store the code in viewCache
 * under row.id, so a later bind of the same id skips the background work.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.screen.puzzle_list.PuzzleListActivity;

/**
 * Binds a puzzle list row: shows the row's game, then its code line, worked out in the background
 * once per puzzle (PuzzleSuidUpdater) and kept in the adapter's cache.
 */
public final class BindCoroutine extends SuspendLambda implements ContinuationLambda {
    public final SudokuListAdapter adapter;
    public final SudokuViewHolder holder;
    public final PuzzleRow row;
    /**
     * 0 until the background work has been started, 1 afterwards, so the next invokeSuspend takes
     * the result branch.
     */
    public int label;

    public BindCoroutine(SudokuListAdapter adapter, SudokuViewHolder holder, PuzzleRow row, Continuation completion) {
        super(completion);
        this.adapter = adapter;
        this.holder = holder;
        this.row = row;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh frame, so every invocation starts at label 0.
        return ((BindCoroutine) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object scope) {
        return new BindCoroutine(adapter, holder, row, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Read before branching: on a cache hit at label 0 this is the value shown; on resumption
        // it is replaced by result.
        Object suid = adapter.viewCache.get(row.id);
        if (label == 0) {
            Game game = CursorReader.toGame(row, false);
            // With no game the row's views stay as they were and nothing is cached.
            if (game == null) {
                return Unit.INSTANCE;
            }
            show(game);
            if (!adapter.viewCache.containsKey(row.id)) {
                // Set before the call because a suspension resumes this same object through
                // invokeSuspend, which must then take the result branch.
                label = 1;
                suid = BuildersKt.withContext(DispatcherHolder.BACKGROUND, new PuzzleSuidUpdater(game, adapter, null, (byte) 2), this);
                if (suid == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return suid;
                }
            }
        } else {
            // The background result, already checked by throwOnFailure above.
            suid = result;
        }
        // On a cache hit this puts the same value back under the same id; a miss fills the cache
        // for later binds.
        adapter.viewCache.put(row.id, suid);
        setText(holder.suid, (String) suid);
        return Unit.INSTANCE;
    }

    private void show(Game game) {
        holder.boardView.setGame(game);
        String[] states = adapter.context.getResources().getStringArray(R.array.puzzle_states);
        // game.state indexes the puzzle_states array, so it must lie within that array's range.
        setText(holder.state, states[game.state]);
        // Time and mistakes show only when the adapter enables them and the count is above zero;
        // otherwise null hides the line.
        setText(holder.time, adapter.showTime && game.time > 0
                ? adapter.context.getString(R.string.time_label, new TimeFormatter().format(game.time)) : null);
        setText(holder.mistakes, adapter.showMistakes && game.mistakes > 0
                ? adapter.context.getString(R.string.mistakes_label, game.mistakes) : null);
        setText(holder.lastPlayed, game.lastPlayed > 0
                ? adapter.context.getString(R.string.last_played_label, adapter.formatTimestamp(game.lastPlayed)) : null);
        setText(holder.note, game.userNote);
        // A tap hands the row's id to adapter.callbacks.
        holder.itemView.setOnClickListener(v -> adapter.callbacks.invoke(row.id));
        // The list is registered for the context menu; the menu asks the activity which row it is for.
        holder.itemView.setOnLongClickListener(v -> {
            ((PuzzleListActivity) adapter.context).contextPuzzleId = row.id;
            // False leaves the long click unconsumed, so the context menu still opens after the id
            // is recorded.
            return false;
        });
    }

    /** An empty text hides its line. */
    private static void setText(TextView view, String text) {
        view.setText(text);
        // A null text hides the line as well, and GONE frees the line's space in the layout.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
