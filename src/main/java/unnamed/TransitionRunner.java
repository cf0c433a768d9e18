package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Runs a transition over the next change of a scene root: start values now, end values and
 * animators on the root's next pre-draw (TransitionStartListener).
 */
public final class TransitionRunner {
    public static final ArrayList<ViewGroup> pendingRoots = new ArrayList<>();
    // the transitions running on each scene root of this thread
    private static final ThreadLocal<IndexedMap> RUNNING_TRANSITIONS = ThreadLocal.withInitial(IndexedMap::new);

    public static IndexedMap runningTransitions() {
        return RUNNING_TRANSITIONS.get();
    }

    /** A root not laid out yet, or with a transition already pending, takes none. */
    public static void beginDelayedTransition(ViewGroup sceneRoot, Observer transition) {
        if (pendingRoots.contains(sceneRoot) || !sceneRoot.isLaidOut()) {
            return;
        }
        pendingRoots.add(sceneRoot);
        ArrayList running = (ArrayList) runningTransitions().get(sceneRoot);
        if (running != null) {
            for (Object item : running) {
                ((Observer) item).pause(sceneRoot);
            }
        }
        transition.captureValues(sceneRoot, true);
        TransitionStartListener listener = new TransitionStartListener();
        listener.transitionSet = transition;
        listener.sceneRoot = sceneRoot;
        sceneRoot.addOnAttachStateChangeListener(listener);
        sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
    }
}
