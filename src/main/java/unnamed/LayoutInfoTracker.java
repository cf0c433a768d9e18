/*
 * Holds the backend passed in and adds no behaviour of its own.
 */
package unnamed;

/** Where an activity's window layout is tracked: the backend that reports it. */
public final class LayoutInfoTracker {
    public final LayoutBackend backend;

    public LayoutInfoTracker(LayoutBackend backend) {
        this.backend = backend;
    }
}
