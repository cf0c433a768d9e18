/*
 * Keeps one saved-state handle's values. The constructor seeds them from a restored Bundle, and
 * the provider hands out a copy of them whenever state is saved.
 */
package unnamed;

import android.os.Bundle;

/**
 * A saved-state handle: values saved with the owner's state and given back when it is recreated.
 */
public final class HandleEntry {
    /**
     * values is the live store; the provider copies it, so later changes do not alter a Bundle
     * already saved.
     */
    public final Bundle values = new Bundle();
    // a handle holding nothing saves nothing
    public final SavedStateProvider provider = () -> values.isEmpty() ? Bundle.EMPTY : new Bundle(values);

    public HandleEntry(Bundle restored) {
        // null means there was no earlier state, so the handle starts empty.
        if (restored != null) {
            values.putAll(restored);
        }
    }
}
