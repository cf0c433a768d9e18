/*
 * Both getItemOffsets and onDraw ask shouldDrawDividerBelow, so the space reserved below a child
 * and the divider painted there always agree. A divider sits between two adjacent visible children
 * only when the upper holder allows one below and the lower holder allows one above. drawLast
 * decides the case of the last visible child.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reserves {@link #dividerHeight} below list items whose holder allows a divider below, and draws
 * {@link #divider} there.
 */
public final class PreferenceDividerDecoration extends RecyclerItemDecoration {
    public Drawable divider;
    /**
     * Used both as the reserved bottom offset and as the painted height. With a null divider, the
     * space is still reserved but nothing is drawn.
     */
    public int dividerHeight;
    public final PreferenceFragmentCompat fragment;
    public boolean drawLast;

    public PreferenceDividerDecoration(PreferenceFragmentCompat fragment) {
        super();

        this.fragment = fragment;
        // By default the last visible child also gets a divider.
        drawLast = true;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView) {
        if (this.shouldDrawDividerBelow(view, recyclerView)) {
            outRect.bottom = this.dividerHeight;
        }

    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        if (this.divider != null) {
            int childCount = recyclerView.getChildCount();
            int width = recyclerView.getWidth();

            for (int i = 0; i < childCount; ++i) {
                View view = recyclerView.getChildAt(i);
                if (this.shouldDrawDividerBelow(view, recyclerView)) {
                    // The divider starts at the child's current bottom edge, taken from getY, and
                    // spans the full list width. A child at y 100 with height 40 and a divider
                    // height of 2 gets bounds 140 to 142.
                    int top = (int) view.getY() + view.getHeight();
                    this.divider.setBounds(0, top, width, this.dividerHeight + top);
                    this.divider.draw(canvas);
                }
            }

        }
    }

    public final boolean shouldDrawDividerBelow(View view, RecyclerView recyclerView) {
        ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder instanceof PreferenceViewHolder && ((PreferenceViewHolder) holder).dividerAllowedBelow) {
            boolean drawLast = this.drawLast;
            int index = recyclerView.indexOfChild(view);
            // the last child gets a divider only when drawLast is set
            if (index >= recyclerView.getChildCount() - 1) {
                return drawLast;
            }
            // The neighbour is the next visible child, not the next adapter position.
            ViewHolder nextHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(index + 1));
            if (nextHolder instanceof PreferenceViewHolder && ((PreferenceViewHolder) nextHolder).dividerAllowedAbove) {
                return true;
            }
        }
        return false;
    }
}
