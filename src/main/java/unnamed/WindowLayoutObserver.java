/*
 * Holds only state here: the tracker, the callback and the last layout reported.
 */
package unnamed;

/**
 * Follows an activity's window layout (ImportStarter kind 0 collects it): keeps the last layout
 * reported and hands each new one to its callback.
 */
public final class WindowLayoutObserver {
    public final LayoutInfoTracker tracker;
    public final Consumer callback;
    /**
     * Starts as null.
     */
    public LayoutInfo layoutInfo;

    public WindowLayoutObserver(LayoutInfoTracker tracker, Consumer callback) {
        this.tracker = tracker;
        this.callback = callback;
    }
}
