/*
 * Each method always throws, so code after a call never runs.
 */
package unnamed;

/** Failed checks: each throws. */
public final class Preconditions {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A scope without a job cannot be cancelled: the message names the scope. */
    public static void failWith(CoroutineScopeHolder scope, String message) {
        // The scope's toString is appended to the message.
        throw new IllegalStateException(message + scope);
    }
}
