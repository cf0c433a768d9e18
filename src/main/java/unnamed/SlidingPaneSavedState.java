/*
 * Adds the open flag and the lock mode to the parent's saved view state. They are written after
 * the parent's data and read back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sliding pane layout's state: whether the pane is open and its lock mode.
 */
public final class SlidingPaneSavedState extends ViewSavedState {
    public static final Parcelable.Creator<SlidingPaneSavedState> CREATOR = new StateCreator((byte) 5);
    public boolean isOpen;
    public int lockMode;

    public SlidingPaneSavedState(Parcelable superState) {
        super(superState);
    }

    public SlidingPaneSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The flag is stored as int 1 or 0 and lockMode follows it, so the two reads must stay in
        // this order.
        isOpen = source.readInt() != 0;
        lockMode = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isOpen ? 1 : 0);
        // Written after isOpen to match the constructor.
        dest.writeInt(lockMode);
    }
}
