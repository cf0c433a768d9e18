/*
 * Adds a list's layout manager state to the view's saved state. writeToParcel writes the parent's
 * fields first and then the layout state, and the Parcel constructor must read them in that same
 * order, or every later field is misread.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A list's state: its layout manager's state (the scroll position).
 */
public final class ListSavedState extends ViewSavedState {
    public static final Parcelable.Creator<ListSavedState> CREATOR = new StateCreator((byte) 3);
    public Parcelable layoutState;

    public ListSavedState(Parcelable superState) {
        super(superState);
    }

    public ListSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        layoutState = source.readParcelable(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(layoutState, 0);
    }
}
