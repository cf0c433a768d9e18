/*
 * Carries a bottom sheet's settings across a save and restore through a Parcel. writeToParcel
 * writes the parent state, then five ints. The Parcel constructor reads them back in the same
 * order, with each boolean stored as 1 or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bottom sheet's state: its state (expanded, collapsed, ...), peek height and flags.
 */
public final class BottomSheetSavedState extends ViewSavedState {
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new StateCreator((byte) 7);
    public int state;
    public int peekHeight;
    public boolean fitToContents;
    public boolean hideable;
    public boolean skipCollapsed;

    public BottomSheetSavedState(Parcelable superState) {
        super(superState);
    }

    public BottomSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        state = source.readInt();
        peekHeight = source.readInt();
        // Any stored value other than 1 reads back as false.
        fitToContents = source.readInt() == 1;
        hideable = source.readInt() == 1;
        skipCollapsed = source.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the reading constructor; a new field has to go at the same position
        // in both.
        dest.writeInt(state);
        dest.writeInt(peekHeight);
        dest.writeInt(fitToContents ? 1 : 0);
        dest.writeInt(hideable ? 1 : 0);
        dest.writeInt(skipCollapsed ? 1 : 0);
    }
}
