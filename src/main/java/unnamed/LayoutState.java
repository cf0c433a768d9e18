package unnamed;

import android.view.View;

import java.util.List;

/**
 * Position cursor for laying out items one at a time. It moves by direction, or it serves views
 * from the views list.
 */
public final class LayoutState {
    public boolean hasLayout;
    public int leftOffset;
    public int rightOffset;
    public int offset;
    public int direction;
    public int minOffset;
    public int maxOffset;
    public int scrollSize;
    public int extra;
    public int pageSize;
    public List views;
    public boolean infinite;

    /**
     * Moves offset to the nearest remaining item at or beyond it in direction. It skips ignored and
     * removed items, and sets -1 if none is left. cmp is the distance times direction, so items
     * behind are negative. Example: offset 5, direction -1, positions 3 and 4 give 2 and 1, so 4
     * is picked.
     */
    public final void assignOffset(View ignored) {
        int listSize = this.views.size();
        View view = null;

        // finds the closest view at or ahead of the current position in layout direction
        int closest = Integer.MAX_VALUE;
        int i = 0;
        while (i < listSize) {
            View child = ((ViewHolder) views.get(i)).itemView;
            ItemLayoutParams lp = (ItemLayoutParams) child.getLayoutParams();
            if (child != ignored && !lp.holder.isRemoved()) {
                int cmp = (lp.holder.getLayoutPosition() - this.offset) * this.direction;
                if (cmp >= 0 && cmp < closest) {
                    view = child;
                    if (cmp == 0) {
                        break;
                    }
                    closest = cmp;
                }
            }

            i++;

        }

        if (view == null) {
            this.offset = -1;
        } else {
            this.offset = ((ItemLayoutParams) view.getLayoutParams()).holder.getLayoutPosition();
        }
    }

    /**
     * With a views list, only its views are used, and null comes back when none matches offset.
     * Otherwise the recycler supplies the view and offset steps by direction.
     */
    public final View getNextView(ViewRecycler recycler) {
        if (this.views != null) {
            int size = this.views.size();
            for (int i = 0; i < size; i++) {
                View child = ((ViewHolder) this.views.get(i)).itemView;
                ItemLayoutParams layoutParams = (ItemLayoutParams) child.getLayoutParams();
                if (!layoutParams.holder.isRemoved() && this.offset == layoutParams.holder.getLayoutPosition()) {
                    assignOffset(child);
                    return child;
                }
            }
            return null;
        }
        View view = recycler.getViewForPosition(this.offset);
        this.offset += this.direction;
        return view;
    }
}
