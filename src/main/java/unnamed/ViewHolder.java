/*
 * Tracks one row's view, its position and two flags, which ViewRecycler sets when it scraps rows
 * and hands them out again. A position of -1 means the row has never been placed.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a RecyclerView: its view and the adapter position it was last bound to.
 */
public class ViewHolder {
    public final View itemView;
    public int position = -1;
    /** Set when a data change left this row's position outside the adapter. */
    public boolean removed;
    /** Set once bound to its position, until the adapter tells of a change there. */
    public boolean bound;
    /**
     * The RecyclerView that placed this row most recently.
     */
    public RecyclerView ownerRecyclerView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public final int getLayoutPosition() {
        return this.position;
    }

    public final boolean isRemoved() {
        return this.removed;
    }
}
