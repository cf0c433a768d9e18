// Stand-in for AndroidX's RecyclerView: binds every row of its adapter, lays them out one after
// another in its layout manager's direction with the gaps its item decorations ask for, and draws the decorations
// under and over them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemLayoutParams;
import unnamed.LayoutManagerBase;
import unnamed.LayoutState;
import unnamed.RecyclerItemDecoration;
import unnamed.RecyclerViewAdapter;
import unnamed.ViewHolder;
import unnamed.ViewRecycler;

/**
 * With no onMeasure override, wrap_content takes the whole size the parent offers, where AndroidX
 * sizes the list to its rows.
 */
public class RecyclerView extends ViewGroup {
    private final ViewRecycler recycler = new ViewRecycler(this);
    private final List<RecyclerItemDecoration> decorations = new ArrayList<>();
    private RecyclerViewAdapter adapter;
    private LayoutManagerBase layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setWillNotDraw(false);
    }

    public void setAdapter(RecyclerViewAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        adapter.recyclerView = this;
        this.removeAllViews();
        this.requestLayout();
    }

    public RecyclerViewAdapter getAdapter() {
        return this.adapter;
    }

    public void setLayoutManager(LayoutManagerBase layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        this.requestLayout();
    }

    public LayoutManagerBase getLayoutManager() {
        return this.layoutManager;
    }

    public void addItemDecoration(RecyclerItemDecoration decoration) {
        this.decorations.add(decoration);
        this.invalidate();
    }

    /** The holder bound to a row view. */
    public ViewHolder getChildViewHolder(View child) {
        return ((ItemLayoutParams) child.getLayoutParams()).holder;
    }

    /** The adapter position a holder is bound to, -1 once it fell outside the adapter. */
    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return holder.isRemoved() ? -1 : holder.getLayoutPosition();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        LayoutManagerBase manager = this.layoutManager;
        if (this.adapter == null || manager == null) {
            return;
        }
        manager.width = right - left;
        manager.height = bottom - top;
        int itemCount = this.adapter.getItemCount();
        this.recycler.scrapAll(itemCount);
        this.removeAllViewsInLayout();

        boolean horizontal = manager.orientation == 0;
        int innerWidth = manager.width - this.getPaddingLeft() - this.getPaddingRight();
        int innerHeight = manager.height - this.getPaddingTop() - this.getPaddingBottom();
        int edge = horizontal ? this.getPaddingLeft() : this.getPaddingTop();
        LayoutState state = new LayoutState();
        state.direction = 1;
        // Every adapter row is created and laid out each pass, including rows past the visible
        // area; AndroidX lays out only the rows that fit in view.
        while (state.offset < itemCount) {
            View row = state.getNextView(this.recycler);
            this.addViewInLayout(row, -1, row.getLayoutParams(), true);
            ViewGroup.LayoutParams params = row.getLayoutParams();
            // Across the rows' direction a row gets the inner size it asks for, at most.
            if (horizontal) {
                row.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.width),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY), 0, params.height));
            } else {
                row.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), 0, params.width),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.height));
            }
        }
        // The decorations see all rows in place when they tell a row's gaps.
        Rect offsets = new Rect();
        for (int i = 0; i < this.getChildCount(); i++) {
            View row = this.getChildAt(i);
            int before = 0;
            int after = 0;
            for (RecyclerItemDecoration decoration : this.decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, row, this);
                // Only the offsets along the rows' direction count; AndroidX also insets each row
                // by the cross-axis offsets and measures it with them subtracted.
                before += horizontal ? offsets.left : offsets.top;
                after += horizontal ? offsets.right : offsets.bottom;
            }
            edge += before;
            if (horizontal) {
                row.layout(edge, this.getPaddingTop(), edge + row.getMeasuredWidth(), this.getPaddingTop() + row.getMeasuredHeight());
                edge += row.getMeasuredWidth() + after;
            } else {
                row.layout(this.getPaddingLeft(), edge, this.getPaddingLeft() + row.getMeasuredWidth(), edge + row.getMeasuredHeight());
                edge += row.getMeasuredHeight() + after;
            }
        }
        this.recycler.clearScrap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (RecyclerItemDecoration decoration : this.decorations) {
            decoration.onDraw(canvas, this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (RecyclerItemDecoration decoration : this.decorations) {
            decoration.onDrawOver(canvas, this);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ItemLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ItemLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ItemLayoutParams(this.getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new ItemLayoutParams(params);
    }
}
