/*
 * restoredState is handed out piece by piece: each key's bundle is taken once and then removed.
 */
package unnamed;

import android.os.Bundle;

/**
 * The saved state of an owner's components, each under its key in one bundle of the owner's
 * saved instance state.
 */
public final class SavedStateRegistry {
    // what was restored and not consumed yet
    public Bundle restoredState;

    /** The state restored under the key, handed out once; null when there is none. */
    public Bundle consumeRestoredStateForKey(String key) {
        if (restoredState == null) {
            return null;
        }
        Bundle state = restoredState.getBundle(key);
        // Removed so that a second call for the same key returns null.
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            // Once every key is taken, the bundle is dropped and later calls return null at the
            // first check.
            restoredState = null;
        }
        return state;
    }
}
