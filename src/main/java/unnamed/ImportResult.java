/*
 * A mutable flag; a new instance reads false until someone sets it.
 */
package unnamed;

/** Whether an import ran through; stays false when it failed. */
public final class ImportResult {
    public boolean successful;
}
