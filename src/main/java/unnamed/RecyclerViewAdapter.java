/*
 * Base adapter: subclasses supply the count, the holders and the binding. Change notices, from
 * notifyItemChanged or observable.notifyChanged, mark shown holders as unbound and request a
 * layout, so the view binds them again.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes and binds the rows of a RecyclerView.
 */
public abstract class RecyclerViewAdapter {
    /** The view showing this adapter's rows, if any. */
    public RecyclerView recyclerView;
    /** Told of data changes: notifyChanged() binds every row again. */
    public final DataObservable observable = new DataObservable();

    public abstract int getItemCount();

    /** Rows of one view type share a layout; adapters of one layout keep type 0. */
    public int getItemViewType(int position) {
        return 0;
    }

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    /** A row's holder left the view; it may let go of what it held. */
    public void onViewRecycled(ViewHolder holder) {
    }

    /** The row is bound again at the view's next layout. */
    public final void notifyItemChanged(int position) {
        // Both kinds of notification end in rebind, which does nothing when no view is attached.
        rebind(position);
    }

    /** Marks the shown rows at position, or all for -1, to be bound at the next layout; others keep their binding. */
    private void rebind(int position) {
        if (this.recyclerView != null) {
            for (int i = 0; i < this.recyclerView.getChildCount(); i++) {
                ViewHolder holder = this.recyclerView.getChildViewHolder(this.recyclerView.getChildAt(i));
                // bound is cleared when position is -1, because the whole test is then false, or
                // when the holder sits at position. Example: rebind(3) unbinds only the holder at
                // 3, and the others keep their binding.
                holder.bound &= position >= 0 && holder.position != position;
            }
            // Only shown children are marked; rows not on screen are untouched.
            this.recyclerView.requestLayout();
        }
    }

    public final class DataObservable {
        public void notifyChanged() {
            rebind(-1);
        }
    }
}
