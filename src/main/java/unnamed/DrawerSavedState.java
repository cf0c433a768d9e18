/*
 * Saves a drawer layout's state through ViewSavedState, adding three ints after the base state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A drawer layout's state: which drawer is open (its gravity, 0 for none) and the lock modes.
 */
public final class DrawerSavedState extends ViewSavedState {
    public static final Parcelable.Creator<DrawerSavedState> CREATOR = new StateCreator((byte) 2);
    public int openDrawerGravity;
    public int lockModeLeft;
    public int lockModeRight;

    public DrawerSavedState(Parcelable superState) {
        super(superState);
    }

    public DrawerSavedState(Parcel source, ClassLoader loader) {
        // Must read the ints in the same order writeToParcel writes them, after the base state:
        // open drawer gravity, then left lock mode, then right; any change to one side has to be
        // made on the other.
        super(source, loader);
        openDrawerGravity = source.readInt();
        lockModeLeft = source.readInt();
        lockModeRight = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(openDrawerGravity);
        dest.writeInt(lockModeLeft);
        dest.writeInt(lockModeRight);
    }
}
