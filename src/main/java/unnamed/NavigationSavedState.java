/*
 * Adds the navigation menu's Bundle to the view's saved state. writeToParcel writes the parent's
 * fields first and then the Bundle, and the Parcel constructor reads them in that order. Changing
 * one side without the other misreads the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Bundle;

/**
 * A navigation view's state: its menu's state.
 */
public final class NavigationSavedState extends ViewSavedState {
    public static final Parcelable.Creator<NavigationSavedState> CREATOR = new StateCreator((byte) 10);
    public Bundle menuState;

    public NavigationSavedState(Parcelable superState) {
        super(superState);
    }

    public NavigationSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        menuState = source.readBundle(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(menuState);
    }
}
