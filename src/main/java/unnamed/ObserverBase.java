package unnamed;

/**
 * Hears when a transition starts (onEnter) and ends (onExit).
 */
public abstract class ObserverBase {
    public void onEnter(Observer observer) {
        // a listener that only waits for the end ignores the start
    }

    public abstract void onExit(Observer observer);
}
