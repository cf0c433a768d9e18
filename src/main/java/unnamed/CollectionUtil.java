/*
 * A base class. Its instance methods are hooks for fonts, animation start and end, and a side
 * sheet's margin; subclasses override the ones they need. It also holds static helpers that build
 * boards, return lists as iterables and switch a window to edge-to-edge layout.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import java.util.List;

/**
 * Shared base of callbacks, with static helpers: board makers and collection views. A font callback overrides
 * the font hooks; other subclasses ignore fonts.
 */
public class CollectionUtil {
    /** Called with a requested font once it has loaded. */
    public void onFontRetrieved(Typeface typeface) {
        // a callback that does not wait for fonts ignores them
    }

    /** Called with the reason code when a requested font could not be loaded. */
    public void onFontRetrievalFailed(int reason) {
        // a callback that does not wait for fonts ignores them
    }

    /** As a view animation's listener: called as the animation starts. */
    public void onStart() {
        // a listener that only waits for the end ignores the start
    }

    /** As a view animation's listener: called when the animation has ended. */
    public void onEnd() {
        // a listener that only waits for the start ignores the end
    }

    /**
     * As a side sheet's edge delegate: the sheet sits at the right edge, so the margin of a
     * sibling laid out beside it is its right margin.
     */
    public void applyMargin(ViewGroup.MarginLayoutParams params, int margin) {
        // Only the right margin is set; the other margins stay as they were.
        params.rightMargin = margin;
    }

    public static SudokuBoard newBoard() {
        return new SudokuBoard();
    }

    /** Recognized digits become givens; 0 stays an empty editable cell. */
    public static SudokuBoard fromGrid(int[][] grid) {
        SudokuBoard board = new SudokuBoard();
        // grid must be at least 9 by 9, or the reads throw ArrayIndexOutOfBoundsException.
        for (int row = 0; row < 9; row++) {
            for (int column = 0; column < 9; column++) {
                Cell cell = board.cells[row][column];
                cell.value = grid[row][column];
                // For example, a grid value of 5 becomes a non-editable given, and 0 an editable
                // empty cell.
                cell.editable = cell.value == 0;
            }
        }
        // Fields are written directly without per-cell notifications, so one call with no cell
        // refreshes the board after all 81 are set.
        board.onCellChanged(null, true);
        return board;
    }

    public static Iterable iterableOf(List list) {
        // Returns the list itself, so later changes to it show through the iterable.
        return list;
    }

    public static Iterable asIterable(List list) {
        return list;
    }

    /** Edge to edge when false: the window's content is laid out behind the system bars. */
    public static void setFitsSystemWindows(Window window, boolean fits) {
        // API 30 and later have setDecorFitsSystemWindows; older versions use the system UI layout
        // flags.
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fits);
            return;
        }
        View decor = window.getDecorView();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int flags = decor.getSystemUiVisibility();
        // With fits true the three layout flags are cleared, with false they are set; any other
        // flags already set are kept.
        decor.setSystemUiVisibility(fits ? flags & ~layoutFlags : flags | layoutFlags);
    }
}
