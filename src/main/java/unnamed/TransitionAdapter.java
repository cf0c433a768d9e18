/*
 * Decides whether an adapter serves a transition by testing it against the one class given at
 * construction; a null transition never matches.
 */
package unnamed;

/**
 * Runs fragment transitions of one kind: the AndroidX one handles transitions of the app's Transition class.
 */
public class TransitionAdapter {
    public final Class<?> transitionType;

    public TransitionAdapter(Class<?> transitionType) {
        this.transitionType = transitionType;
    }

    public boolean canHandle(Object transition) {
        return transitionType.isInstance(transition);
    }
}
