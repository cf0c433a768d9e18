/*
 * Tracks the largest before and after extents included so far, and reports their sum as a size.
 * reset, which the constructor also runs, sets both to Integer.MIN_VALUE and flags to 2, so size
 * reports 100000 unless min is passed.
 */
package unnamed;

import android.view.View;

import androidx.gridlayout.widget.GridLayout;

public class Bounds {
    public int after;
    public int before;
    public int flags;

    public Bounds() {
        reset();
    }

    /**
     * The offset is before minus the view's alignment value: before 10 and an alignment value of 4
     * give 6.
     */
    public int getOffset(GridLayout gridLayout, View view, ColorStateListLoader alignment, int viewSize, boolean z) {
        return this.before - alignment.alignmentValue(view, viewSize, gridLayout.getLayoutMode());
    }

    public void include(int before, int after) {
        // Because reset starts from MIN_VALUE, the first include takes its values as they are.
        this.before = Math.max(this.before, before);
        this.after = Math.max(this.after, after);
    }

    public void reset() {
        this.before = Integer.MIN_VALUE;
        this.after = Integer.MIN_VALUE;
        this.flags = 2;
    }

    /**
     * Unless min is set, flag 2 reports 100000 instead of the measured size.
     */
    public int size(boolean min) {
        if (!min) {
            if ((this.flags & 2) != 0) {
                return 100000;
            }
        }
        return this.before + this.after;
    }

    @Override
    public final String toString() {
        return "Bounds{before=" + this.before + ", after=" + this.after + '}';
    }
}
