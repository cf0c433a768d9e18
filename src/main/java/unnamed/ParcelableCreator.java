/*
 * Rebuilds one of three parcelable types from a parcel, chosen by kind. It also makes typed arrays
 * of that same type, which Parcel uses when reading arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// kind selects the parcelable this creator builds: 0 ActivityResult, 16 StringSetState, 17 HorizontalScrollSavedState
public final class ParcelableCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelableCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return new ActivityResult(parcel);
            case 16:
                return new StringSetState(parcel);
            // Every kind other than 0 and 16 lands here.
            default:
                return new HorizontalScrollSavedState(parcel);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ActivityResult[size];
            case 16:
                return new StringSetState[size];
            // Mirrors createFromParcel's switch, so the arrays hold the same type the creator
            // builds.
            default:
                return new HorizontalScrollSavedState[size];
        }
    }
}
