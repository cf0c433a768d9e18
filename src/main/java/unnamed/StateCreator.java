/*
 * Parcelable creator shared by several saved-state classes; the type byte fixed at construction
 * picks the class. Type 0 yields the empty ViewSavedState, and 1 through 9 and every other value
 * yield one of the named saved-state types. Both createFromParcel overloads and newArray switch on
 * the same numbers, so a new type needs the same case in all three. The one-argument overload
 * passes a null class loader, while the ClassLoaderCreator overload forwards the caller's.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// type selects which saved state this creator builds
public final class StateCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed per instance; any value outside 0 to 9, negatives included, falls to the
     * NavigationSavedState default.
     */
    public final byte type;

    public StateCreator(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                EmptyViewSavedState state;
                // With a null loader, readParcelable runs without a caller-supplied class loader.
                ClassLoader classLoader = null;
                // Type 0 means a state with no superState, so a non-null parcelable here is
                // reported through Errors.stateError and null is returned; otherwise the shared
                // EMPTY instance comes back.
                if (parcel.readParcelable(classLoader) == null) {
                    state = ViewSavedState.EMPTY;
                } else {
                    Errors.stateError("superState must be null");
                    state = null;
                }
                return state;
            case 1:
                return new CoordinatorSavedState(parcel, null);
            case 2:
                return new DrawerSavedState(parcel, null);
            case 3:
                return new ListSavedState(parcel, null);
            case 4:
                return new SearchSavedState(parcel, null);
            case 5:
                return new SlidingPaneSavedState(parcel, null);
            case 6:
                return new ToolbarSavedState(parcel, null);
            case 7:
                return new BottomSheetSavedState(parcel, null);
            case 8:
                // PreferenceSavedState is the only type built without a class loader argument.
                return new PreferenceSavedState(parcel);
            case 9:
                return new TextInputSavedState(parcel, null);
            default:
                return new NavigationSavedState(parcel, null);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        EmptyViewSavedState state;
        switch (this.type) {
            case 0:
                // Same check as the one-argument overload, but the parcelable is read with the
                // caller's loader.
                if (parcel.readParcelable(classLoader) == null) {
                    state = ViewSavedState.EMPTY;
                } else {
                    Errors.stateError("superState must be null");
                    state = null;
                }
                return state;
            case 1:
                return new CoordinatorSavedState(parcel, classLoader);
            case 2:
                return new DrawerSavedState(parcel, classLoader);
            case 3:
                return new ListSavedState(parcel, classLoader);
            case 4:
                return new SearchSavedState(parcel, classLoader);
            case 5:
                return new SlidingPaneSavedState(parcel, classLoader);
            case 6:
                return new ToolbarSavedState(parcel, classLoader);
            case 7:
                return new BottomSheetSavedState(parcel, classLoader);
            case 8:
                // The loader is not passed for this type, just as in the other overload.
                return new PreferenceSavedState(parcel);
            case 9:
                return new TextInputSavedState(parcel, classLoader);
            default:
                return new NavigationSavedState(parcel, classLoader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                // Type 0 gets an array of ViewSavedState, the class that holds EMPTY.
                return new ViewSavedState[size];
            case 1:
                return new CoordinatorSavedState[size];
            case 2:
                return new DrawerSavedState[size];
            case 3:
                return new ListSavedState[size];
            case 4:
                return new SearchSavedState[size];
            case 5:
                return new SlidingPaneSavedState[size];
            case 6:
                return new ToolbarSavedState[size];
            case 7:
                return new BottomSheetSavedState[size];
            case 8:
                return new PreferenceSavedState[size];
            case 9:
                return new TextInputSavedState[size];
            default:
                // size goes straight to the array; a negative value throws
                // NegativeArraySizeException.
                return new NavigationSavedState[size];
        }
    }
}
