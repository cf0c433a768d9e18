package unnamed;

// Reports a failed precondition by throwing.
public final class Errors {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
