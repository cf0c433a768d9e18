/*
 * Has no parent, and answering false to childCancelled keeps a child's failure from spreading.
 */
package unnamed;

/**
 * A supervising job: a child's failure does not cancel it nor its other children, and the failed
 * child reports it itself.
 */
public final class CoroutineContextBuilder extends JobHandle {
    public CoroutineContextBuilder() {
        super(null);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
