package unnamed;

/**
 * Handles a value in a suspend call; SuspendResumeState is its frame between suspensions.
 */
public interface CallbackHandler {
    Object handle(Object value, Continuation continuation);
}
