/*
 * Saved view state that adds one int, the scroll position, after the parent's saved state in a
 * Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class HorizontalScrollSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<HorizontalScrollSavedState> CREATOR = new ParcelableCreator((byte) 17);
    public int scrollPosition;

    @Override // android.view.AbsSavedState
    public final String toString() {
        return "HorizontalScrollView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " scrollPosition=" + this.scrollPosition + "}";
    }

    @Override // android.view.AbsSavedState, android.os.Parcelable, android.view.View.BaseSavedState
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Written after the superclass data; the Parcel constructor reads it back in the same
        // order, so the two must stay in step.
        parcel.writeInt(this.scrollPosition);
    }

    public HorizontalScrollSavedState(Parcel parcel) {
        super(parcel);
        scrollPosition = parcel.readInt();
    }

    /**
     * Wraps the superclass state only; scrollPosition stays 0 until the owner sets it.
     */
    public HorizontalScrollSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
