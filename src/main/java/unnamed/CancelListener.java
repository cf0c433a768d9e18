/*
 * One callback with no arguments; no cause is passed.
 */
package unnamed;

/** Told when something it waits for is cancelled. */
public interface CancelListener {
    void onCancel();
}
