/*
 * Casts its target to DrawDeferral and runs that deferral's pending task.
 */
package unnamed;

/**
 * kind 5: runs a DrawDeferral's pending task on the next animation frame, once.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public TaskRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        DrawDeferral deferral = (DrawDeferral) target;
        if (deferral.pendingRunnable != null) {
            deferral.pendingRunnable.run();
            // Clearing after the run means a second post of this runnable finds null and does
            // nothing.
            deferral.pendingRunnable = null;
        }
    }
}
