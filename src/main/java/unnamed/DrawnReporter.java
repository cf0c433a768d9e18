/*
 * fullyDrawn only ever goes from false to true in this class; a reader holding lock sees the
 * latest write.
 */
package unnamed;

/**
 * Whether the activity has reported itself fully drawn; read and set under lock.
 */
public final class DrawnReporter {
    public final Object lock = new Object();
    public boolean fullyDrawn;

    public void reportFullyDrawn() {
        synchronized (lock) {
            fullyDrawn = true;
        }
    }
}
