/*
 * A single-method listener that receives the TaskFinishedState an import ended in.
 */
package unnamed;

/** Told on the main thread how an import ended. */
public interface ImportCallback {
    void onImportFinished(TaskFinishedState state);
}
