/*
 * Links a view's saved state to its superclass's state, writing that state as a nested parcelable
 * and reading it back with the given class loader. EMPTY is stored as null when written, and a
 * null read back becomes EMPTY.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A view's saved state that keeps its superclass's state; EMPTY stands for "no superclass state".
 */
public abstract class ViewSavedState implements Parcelable {
    public static final EmptyViewSavedState EMPTY = new EmptyViewSavedState();
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new StateCreator((byte) 0);

    // null only in EMPTY itself
    public final Parcelable superState;

    protected ViewSavedState() {
        superState = null;
    }

    public ViewSavedState(Parcelable superState) {
        // EMPTY is not written again as a superstate.
        this.superState = superState != EMPTY ? superState : null;
    }

    public ViewSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // So a state built on EMPTY and written as null comes back as EMPTY rather than null.
        this.superState = superState != null ? superState : EMPTY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
