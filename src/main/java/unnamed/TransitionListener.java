/*
 * Callbacks for a transition's start and end; subclasses must handle the end, and the start does
 * nothing by default.
 */
package unnamed;

/**
 * Hears when a transition starts (onEnter) and ends (onExit).
 */
public abstract class TransitionListener {
    public void onEnter(Transition transition) {
        // a listener that only waits for the end ignores the start
    }

    public abstract void onExit(Transition transition);
}
