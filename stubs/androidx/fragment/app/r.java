// Stand-in for AndroidX fragment's special-effects operation: cancelling runs its cancel listeners.
package androidx.fragment.app;

import java.util.ArrayList;

public class r {
    public final ArrayList<Runnable> cancelListeners = new ArrayList<>();
    public boolean cancelled;
    // the state the fragment heads for (2: visible) and the fragment itself
    public int a;
    public Fragment c;

    // cancels the operation once
    public void a() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        for (Runnable listener : new ArrayList<>(cancelListeners)) {
            listener.run();
        }
    }
}
