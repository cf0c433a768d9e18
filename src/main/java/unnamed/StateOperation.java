package unnamed;

/**
 * A state change installed in an object's state field while it is applied; any thread that finds
 * it performs it before going on.
 */
public abstract class StateOperation {
    /** Applies the change to affected; null on success, else why it failed. */
    public abstract Object perform(Object affected);
}
