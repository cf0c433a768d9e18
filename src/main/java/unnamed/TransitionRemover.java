package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

// Listener that removes a finished transition from its scene root's list
public final class TransitionRemover extends TransitionListener {
    public final TransitionStartListener host;
    public final IndexedMap viewTransitions;

    public TransitionRemover(TransitionStartListener host, IndexedMap viewTransitions) {
        this.host = host;
        this.viewTransitions = viewTransitions;
    }

    @Override
    public final void onExit(Transition transition) {
        ViewGroup sceneRoot = host.sceneRoot;
        // sceneRoot must have a list in viewTransitions, or remove is called on null.
        ArrayList<Object> transitions = (ArrayList<Object>) viewTransitions.get(sceneRoot);
        transitions.remove(transition);
        // Unregistering here means this listener handles each transition once.
        transition.removeListener(this);
    }
}
