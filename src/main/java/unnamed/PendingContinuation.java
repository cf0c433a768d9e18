package unnamed;

/**
 * A continuation whose wait can be cancelled.
 */
public interface PendingContinuation extends Continuation {
}
