package unnamed;

import android.view.View;

/**
 * Holder of one list row: keeps the row's view for binding.
 */
public abstract class ItemHolder {
    public final View itemView;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }
}
