package unnamed;

/**
 * Throws the exception a failed check calls for; each call names its kind of failure.
 */
public final class Errors {
    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }
}
