package unnamed;

/**
 * Runs fragment transitions of one kind: the AndroidX one handles Observer transitions.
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
