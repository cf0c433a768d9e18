/*
 * Keeps transition bookkeeping in static state: one list of scene roots shared by all threads, and
 * a map of running transitions per thread, created on that thread's first access.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The scene roots with a transition pending and the transitions running on each, which
 * TransitionStartListener reads and clears.
 */
public final class TransitionRunner {
    public static final ArrayList<ViewGroup> pendingRoots = new ArrayList<>();
    // the transitions running on each scene root of this thread
    private static final ThreadLocal<IndexedMap> RUNNING_TRANSITIONS = ThreadLocal.withInitial(IndexedMap::new);

    public static IndexedMap runningTransitions() {
        return RUNNING_TRANSITIONS.get();
    }
}
