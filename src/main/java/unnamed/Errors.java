/*
 * Every method except report throws an unchecked exception and never returns, so code after such a
 * call runs only after report. The exception class tells the kind: UnsupportedOperationException
 * for operations, IllegalStateException for state, IllegalArgumentException for arguments.
 */
package unnamed;

import android.util.Log;

/**
 * Throws the exception a failed check calls for; each call names its kind of failure.
 */
public final class Errors {
    /** An operation the object cannot do, such as a native object without an address. */
    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }

    /** A failed check() on the object's state. */
    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Behaves exactly like checkFailed, throwing IllegalStateException with the message unchanged.
     */
    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    /** A failed require() on an argument. */
    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Input the algorithm cannot work with, such as a puzzle with no solution: logged, and the caller goes on
     *  with its fallback result. */
    public static void report(String message) {
        Log.e("Errors", message);
    }

    /** A value no branch expects: message followed by the value. */
    public static void unexpectedValue(Object value, String message) {
        // The value follows message with no separator, so message should end with its own, e.g.
        // "Unexpected: " and 7 give "Unexpected: 7".
        throw new IllegalStateException(message + value);
    }
}
