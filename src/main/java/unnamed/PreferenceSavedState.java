/*
 * Adds no fields, so writing it stores only the parent's state; the creator of kind 8 reads it
 * back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/**
 * A preference's saved state: only its superclass's state.
 */
public class PreferenceSavedState extends AbsSavedState {
    public static final Parcelable.Creator<PreferenceSavedState> CREATOR = new StateCreator((byte) 8);

    public PreferenceSavedState(Parcel source) {
        super(source);
    }

    public PreferenceSavedState(Parcelable superState) {
        super(superState);
    }
}
