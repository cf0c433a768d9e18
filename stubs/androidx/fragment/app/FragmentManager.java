// Stand-in for AndroidX's FragmentManager: the activity's platform manager plus fragment results by request key.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;

import java.util.HashMap;

import unnamed.BackPressedCallback;

public class FragmentManager {
    public final android.app.FragmentManager platform;
    private final HashMap<String, FragmentResultListener> listeners = new HashMap<>();
    // a result set before its listener is registered waits here, as in AndroidX
    private final HashMap<String, Bundle> pendingResults = new HashMap<>();

    // enabled while the back stack holds an entry, so that back pops it
    public final BackPressedCallback mOnBackPressedCallback = new BackPressedCallback(this);
    public OnBackPressedDispatcher mOnBackPressedDispatcher;

    public FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
        mOnBackPressedCallback.setEnabled(platform.getBackStackEntryCount() > 0);
        platform.addOnBackStackChangedListener(
                () -> mOnBackPressedCallback.setEnabled(platform.getBackStackEntryCount() > 0));
    }

    public boolean execPendingActions(boolean allowStateLoss) {
        // allowStateLoss is ignored here; AndroidX throws when the state is saved unless it is
        // true.
        return platform.executePendingTransactions();
    }

    public boolean popBackStackImmediate() {
        return platform.popBackStackImmediate();
    }

    public void setFragmentResult(String requestKey, Bundle result) {
        // The listener runs whatever its owner's lifecycle state; AndroidX delivers only once the
        // owner is started.
        FragmentResultListener listener = listeners.get(requestKey);
        if (listener != null) {
            listener.onFragmentResult(requestKey, result);
        } else {
            pendingResults.put(requestKey, result);
        }
    }

    /** The listener replaces any earlier one under the key; the owner is the activity that registers it. */
    public void setFragmentResultListener(String requestKey, Activity owner, FragmentResultListener listener) {
        // The owner is ignored, so the listener is never removed; AndroidX drops it when the owner
        // is destroyed.
        listeners.put(requestKey, listener);
        Bundle pending = pendingResults.remove(requestKey);
        if (pending != null) {
            listener.onFragmentResult(requestKey, pending);
        }
    }
}
