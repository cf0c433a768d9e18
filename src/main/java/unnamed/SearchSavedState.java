/*
 * Adds one flag to the parent's saved view state. The flag is written after the parent's data and
 * read back from the same place.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A search view's state: whether it is collapsed to its icon.
 */
public final class SearchSavedState extends ViewSavedState {
    public static final Parcelable.Creator<SearchSavedState> CREATOR = new StateCreator((byte) 4);
    public boolean isIconified;

    public SearchSavedState(Parcelable superState) {
        super(superState);
    }

    public SearchSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Stored as an int, 1 or 0; any nonzero value reads as true.
        isIconified = source.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel to match the read order in the Parcel constructor.
        dest.writeInt(isIconified ? 1 : 0);
    }
}
