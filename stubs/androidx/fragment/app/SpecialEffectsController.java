// Stand-in for AndroidX fragment's special-effects controller: only its operation, whose cancel runs its cancel listeners.
package androidx.fragment.app;

import java.util.ArrayList;

public class SpecialEffectsController {
    public static class Operation {
        public final ArrayList<Runnable> cancelListeners = new ArrayList<>();
        public boolean cancelled;
        // the state the fragment heads for (2: visible) and the fragment itself
        public int finalState;
        public Fragment fragment;

        // cancels the operation once
        public void cancel() {
            if (cancelled) {
                return;
            }
            cancelled = true;
            for (Runnable listener : new ArrayList<>(cancelListeners)) {
                listener.run();
            }
        }
    }
}
