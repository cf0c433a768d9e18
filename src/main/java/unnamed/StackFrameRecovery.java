/*
 * Exception whose message is String.valueOf(context), so a null context reads "null".
 */
package unnamed;

/**
 * Attached to an uncaught coroutine exception to name the coroutine's context. Carries no stack of
 * its own.
 */
public final class StackFrameRecovery extends RuntimeException {
    /**
     * transient keeps the context out of Java serialization of the exception.
     */
    public final transient CoroutineContext context;

    public StackFrameRecovery(CoroutineContext context) {
        super(String.valueOf(context));
        this.context = context;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // Skips capturing the stack and leaves an empty one, which keeps creating this exception
        // cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
