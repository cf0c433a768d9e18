/*
 * Keeps an orientation fixed at construction, plus a RecyclerView reference and a last-known size
 * that callers assign.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells a RecyclerView the direction its rows run in (0 horizontal, 1 vertical) and knows the
 * view's size from its last layout.
 */
public class LayoutManagerBase {
    public final int orientation;
    /**
     * Null until a caller sets it, and while it is null every padding getter returns 0.
     */
    public RecyclerView recyclerView;
    public int width;
    public int height;

    public LayoutManagerBase(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Each getter reads the view's current padding rather than a stored copy; for example, an
     * attached view with left padding 16 gives 16.
     */
    public final int getPaddingLeft() {
        return this.recyclerView == null ? 0 : this.recyclerView.getPaddingLeft();
    }

    public final int getPaddingTop() {
        return this.recyclerView == null ? 0 : this.recyclerView.getPaddingTop();
    }

    public final int getPaddingRight() {
        return this.recyclerView == null ? 0 : this.recyclerView.getPaddingRight();
    }

    public final int getPaddingBottom() {
        return this.recyclerView == null ? 0 : this.recyclerView.getPaddingBottom();
    }
}
