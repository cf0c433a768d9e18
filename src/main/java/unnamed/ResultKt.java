/*
 * Failure wraps a throwable so that one Object can carry either a value or an error. createFailure
 * builds it and throwOnFailure rethrows it.
 */
package unnamed;

import java.io.Serializable;

/**
 * A resume result is the value itself, or a Failure holding the exception.
 */
public final class ResultKt {
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }

    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    public static void throwOnFailure(Object result) {
        // Any other result, null included, returns normally.
        if (result instanceof Failure) {
            // sneakyThrow lets the wrapped exception out as it is, checked or not, without
            // wrapping it.
            throw ScopeFactory.sneakyThrow(((Failure) result).exception);
        }
    }
}
