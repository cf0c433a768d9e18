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
     * Moves offset to the nearest remaining item at or beyond it in direction. It skips ignor and
     * removed items, and sets -1 if none is left. cmp is the distance times direction, so items
     * behind are negative. Example: offset 5, direction -1, positions 3 and 4 give 2 and 1, so 4
     * is picked.
     */
    public final void assignOffset(View ignor) {
        int listSize = this.views.size();
        View view = null;

        // finds the closest view at or ahead of the current position in layout direction
        int c = Integer.MAX_VALUE;
        int enumator = 0;
        while (enumator < listSize) {
            View view2 = ((ViewHolder) views.get(enumator)).itemView;
            ItemLayoutParams lp = (ItemLayoutParams) view2.getLayoutParams();
            if (view2 != ignor && !lp.holder.isRemoved()) {
                int cmp = (lp.holder.getLayoutPosition() - this.offset) * this.direction;
                if (cmp >= 0 && cmp < c) {
                    view = view2;
                    if (cmp == 0) {
                        break;
                    }
                    c = cmp;
                }
            }

            enumator++;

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
                View view2 = ((ViewHolder) this.views.get(i)).itemView;
                ItemLayoutParams layoutParams = (ItemLayoutParams) view2.getLayoutParams();
                if (!layoutParams.holder.isRemoved() && this.offset == layoutParams.holder.getLayoutPosition()) {
                    assignOffset(view2);
                    return view2;
                }
            }
            return null;
        }
        View view = recycler.getViewForPosition(this.offset);
        this.offset += this.direction;
        return view;
    }
}
