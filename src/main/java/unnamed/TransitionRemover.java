package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

// Listener that removes a finished transition from its scene root's list
public final class TransitionRemover extends ObserverBase {
    public final TransitionStartListener host;
    public final IndexedMap viewTransitions;

    public TransitionRemover(TransitionStartListener host, IndexedMap viewTransitions) {
        this.host = host;
        this.viewTransitions = viewTransitions;
    }

    @Override
    public final void onExit(Observer observer) {
        ViewGroup sceneRoot = host.sceneRoot;
        // sceneRoot must have a list in viewTransitions, or remove is called on null.
        ArrayList<Object> transitions = (ArrayList<Object>) viewTransitions.get(sceneRoot);
        transitions.remove(observer);
        // Unregistering here means this listener handles each observer once.
        observer.removeListener(this);
    }
}
