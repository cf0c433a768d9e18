package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes and binds the rows of a RecyclerView.
 */
public abstract class RecyclerViewAdapter {
    /** The view showing this adapter's rows, if any. */
    public RecyclerView recyclerView;

    public abstract int getItemCount();

    /** Rows of one view type share a layout; adapters of one layout keep type 0. */
    public int getItemViewType(int position) {
        return 0;
    }

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    /** The row is bound again at the view's next layout. */
    public final void notifyItemChanged(int position) {
        if (this.recyclerView != null) {
            this.recyclerView.requestLayout();
        }
    }
}
