/*
 * Shared singleton handle whose dispose does nothing. childCancelled always returns false, so it
 * never takes over a child's cancellation, and getParent always returns null.
 */
package unnamed;

public final class NonDisposableHandle implements Disposable, ChildJobHandle {

    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public final JobHandle getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
