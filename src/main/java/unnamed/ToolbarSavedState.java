/*
 * Adds the expanded item id and the overflow flag to the view's saved state, written and read in
 * the same order after the superclass's part.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A toolbar's state: the expanded action view's item id and whether the overflow menu is open.
 */
public final class ToolbarSavedState extends ViewSavedState {
    public static final Parcelable.Creator<ToolbarSavedState> CREATOR = new StateCreator((byte) 6);
    public int expandedMenuItemId;
    public boolean isOverflowOpen;

    public ToolbarSavedState(Parcelable superState) {
        super(superState);
    }

    public ToolbarSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        expandedMenuItemId = source.readInt();
        // Any non-zero int reads as open; the writer only ever writes 0 or 1.
        isOverflowOpen = source.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(expandedMenuItemId);
        dest.writeInt(isOverflowOpen ? 1 : 0);
    }
}
