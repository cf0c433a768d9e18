/*
 * Writes several saved-state parcelables into an Android Parcel, reads them back under Robolectric
 * and checks that each field survives. The checks cover an activity result, a scroll position, a
 * string set, and view states nested in a sparse array keyed by child id. A last check shows that
 * the empty framework state cannot be read back as a view superstate.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {
    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T roundTrip(T state) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(state, 0);
        parcel.setDataPosition(0);
        return (T) parcel.readParcelable(SavedStateTest.class.getClassLoader());
    }

    @Test
    public void statesRoundTripThroughParcel() {
        // The result code -1 is stored too, but only the intent's action is checked.
        ActivityResult result = roundTrip(new ActivityResult(new Intent("pick"), -1));
        assertEquals("pick", result.data.getAction());

        HorizontalScrollSavedState scroll = new HorizontalScrollSavedState(AbsSavedState.EMPTY_STATE);
        scroll.scrollPosition = 42;
        assertEquals(42, roundTrip(scroll).scrollPosition);

        StringSetState set = new StringSetState();
        set.ids = new HashSet<>(Arrays.asList("a", "b"));
        assertEquals(set.ids, roundTrip(set).ids);

        // a nested view state comes back under its child id; an empty superstate comes back as EMPTY
        BottomSheetSavedState sheet = new BottomSheetSavedState(ViewSavedState.EMPTY);
        // Both the state number and the hideable flag must survive being nested inside the
        // coordinator's state.
        sheet.state = 3;
        sheet.hideable = true;
        CoordinatorSavedState coordinator = new CoordinatorSavedState(AbsSavedState.EMPTY_STATE);
        coordinator.behaviorStates = new SparseArray<>();
        coordinator.behaviorStates.put(7, sheet);
        // The nested state comes back under the same key 7, and its empty superstate is restored
        // as the same EMPTY instance.
        BottomSheetSavedState back = (BottomSheetSavedState) roundTrip(coordinator).behaviorStates.get(7);
        assertTrue(back.state == 3 && back.hideable && back.superState == ViewSavedState.EMPTY);

        // the empty state takes no superstate
        Parcel parcel = Parcel.obtain();
        // The framework's EMPTY_STATE is written and then read with ViewSavedState's creator,
        // which throws.
        parcel.writeParcelable(AbsSavedState.EMPTY_STATE, 0);
        parcel.setDataPosition(0);
        assertThrows(IllegalStateException.class, () -> ViewSavedState.CREATOR.createFromParcel(parcel));
    }

}
