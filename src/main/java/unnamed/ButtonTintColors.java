/*
 * Joins the abstract atomic operations on the future's waiter and listener nodes with unrelated
 * static helpers: mutex lock symbols, a singleton list, job cancellation, and two colour lists for
 * the keypad. The colour helpers read the board's paint colours once, at the call. A list built
 * before the board's colours change keeps the old ones.
 */
package unnamed;

import android.content.res.ColorStateList;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.moire.opensudoku.gui.SudokuBoardView;

/**
 * Sets the future's node fields atomically (CasFieldUpdaters does it with field updaters); also
 * holds the mutex's lock symbols and small list and job helpers.
 */
public abstract class ButtonTintColors {
    /**
     * These markers are compared by identity; the name only appears in toString.
     */
    public static final Object LOCKED = new Symbol("LOCKED");
    public static final Object UNLOCKED = new Symbol("UNLOCKED");
    public static final EmptyState EMPTY_UNLOCKED = new EmptyState(UNLOCKED);

    public abstract void setNext(ThreadNode node, ThreadNode value);

    public abstract void putThread(ThreadNode node, Thread value);

    public abstract boolean casListeners(NodeOwner owner, NodeState expect);

    public abstract boolean casValue(NodeOwner owner, Object expect, Object value);

    public abstract boolean casWaiters(NodeOwner owner, ThreadNode expect, ThreadNode value);

    public static List singletonList(Object element) {
        // Collections.singletonList is immutable, so adding to or setting the returned list throws
        // UnsupportedOperationException.
        return Collections.singletonList(element);
    }

    /** Cancels the job of context, if it has one. */
    public static void cancel(CoroutineContext context, CancellationException cause) {
        // A context without a job is left alone and nothing is thrown.
        JobHandle job = (JobHandle) context.get(JobHandle.KEY);
        if (job != null) {
            job.cancel(cause);
        }
    }

    /** Keypad text and icons in the board's text colour, faded while disabled. */
    public static ColorStateList createTextColors(SudokuBoardView board) {
        int color = board.getTextPaint().getColor();
        // A ColorStateList uses the first state spec that matches. -state_enabled means not
        // enabled, and the empty spec matches everything, so it must stay last.
        return new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{(color & 0x00FFFFFF) | 0x61000000, color});
    }

    /** Keypad buttons in the board's colours: highlighted when checked, as givens when enabled. */
    public static ColorStateList createBackgroundTint(SudokuBoardView board) {
        // First match wins, so enabled plus checked must come before enabled alone; the empty spec
        // is the fallback for disabled buttons.
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                        new int[]{android.R.attr.state_enabled},
                        new int[]{}
                },
                new int[]{
                        board.getBackgroundHighlighted().getColor(),
                        board.getBackgroundGivenValue().getColor(),
                        board.getBackground_2().getColor()
                });
    }

    /** A named marker value. */
    static final class Symbol {
        final String name;

        Symbol(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
