/*
 * Reuses row holders across layouts. scrapAll moves every shown child's holder into scrap.
 * getViewForPosition takes a matching scrapped holder or creates a new one, and binds it only if
 * it is not yet bound. clearScrap recycles whatever is left. Scrap persists between these calls,
 * so holders from scrapAll wait there until a position claims them or clearScrap drops them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a RecyclerView the row view for each position, bound by its adapter. Holders of the
 * previous layout wait in scrap, so a position keeps its view, and its binding, across layouts.
 */
public final class ViewRecycler {
    public final RecyclerView recyclerView;
    public final List<ViewHolder> scrap = new ArrayList<>();

    public ViewRecycler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Takes the shown rows' holders into scrap; those past the adapter's end are marked removed. */
    public void scrapAll(int itemCount) {
        for (int i = 0; i < this.recyclerView.getChildCount(); i++) {
            ViewHolder holder = this.recyclerView.getChildViewHolder(this.recyclerView.getChildAt(i));
            // Example: with itemCount 5, holders at positions 5 or 7 are marked removed, and those
            // at 0 to 4 stay available for reuse.
            holder.removed = holder.getLayoutPosition() >= itemCount;
            this.scrap.add(holder);
        }
    }

    public View getViewForPosition(int position) {
        RecyclerViewAdapter adapter = this.recyclerView.getAdapter();
        ViewHolder holder = null;
        // Linear search; the first holder that is not removed and has the exact position wins.
        for (ViewHolder candidate : this.scrap) {
            if (!candidate.isRemoved() && candidate.getLayoutPosition() == position) {
                holder = candidate;
                break;
            }
        }
        if (holder != null) {
            // Removing it prevents the same holder from serving two positions in one layout.
            this.scrap.remove(holder);
        } else {
            // A position keeps its view type while its holder waits in scrap.
            holder = adapter.onCreateViewHolder(this.recyclerView, adapter.getItemViewType(position));
        }
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Params of another type are copied into ItemLayoutParams, and a view with no params gets
        // wrap-content in both dimensions.
        ItemLayoutParams itemParams = params instanceof ItemLayoutParams ? (ItemLayoutParams) params
                : params == null ? new ItemLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new ItemLayoutParams(params);
        // The params carry the holder, so the view can be mapped back to its holder.
        itemParams.holder = holder;
        holder.itemView.setLayoutParams(itemParams);
        holder.position = position;
        holder.removed = false;
        holder.ownerRecyclerView = this.recyclerView;
        // A reused holder keeps its old binding. Only new holders, or holders whose bound flag was
        // cleared, are bound here.
        if (!holder.bound) {
            adapter.onBindViewHolder(holder, position);
            holder.bound = true;
        }
        return holder.itemView;
    }

    /** Drops the holders no position took; the adapter is told they are recycled. */
    public void clearScrap() {
        for (ViewHolder holder : this.scrap) {
            this.recyclerView.getAdapter().onViewRecycled(holder);
        }
        // Cleared after the loop, so each leftover holder is reported to the adapter exactly once.
        this.scrap.clear();
    }
}
