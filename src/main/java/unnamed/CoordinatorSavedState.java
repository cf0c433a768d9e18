/*
 * Saves each child behavior's state by child id. It writes the ids and the states as two parallel
 * arrays after the superclass's state, and the parcel constructor reads them back in the same
 * order. CREATOR is a StateCreator of kind 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * A coordinator layout's state: the saved state of each child's behavior by child id.
 */
public final class CoordinatorSavedState extends ViewSavedState {
    public static final Parcelable.Creator<CoordinatorSavedState> CREATOR = new StateCreator((byte) 1);
    public SparseArray<Parcelable> behaviorStates;

    public CoordinatorSavedState(Parcelable superState) {
        super(superState);
    }

    public CoordinatorSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // ids first, then the states in the same order
        int[] ids = source.createIntArray();
        Parcelable[] states = source.readParcelableArray(loader);
        behaviorStates = new SparseArray<>(ids.length);
        for (int i = 0; i < ids.length; i++) {
            behaviorStates.append(ids[i], states[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null map is written as two empty arrays and reads back as an empty map, not null.
        int size = behaviorStates != null ? behaviorStates.size() : 0;
        int[] ids = new int[size];
        Parcelable[] states = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            ids[i] = behaviorStates.keyAt(i);
            states[i] = behaviorStates.valueAt(i);
        }
        dest.writeIntArray(ids);
        dest.writeParcelableArray(states, flags);
    }
}
