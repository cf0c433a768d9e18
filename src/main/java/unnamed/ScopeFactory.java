/*
 * Static helpers for building a scope over a context and adding a dispatcher element, plus two
 * throwable utilities.
 */
package unnamed;

/**
 * Scopes and contexts, plus the exception helpers the runtime shares.
 */
public final class ScopeFactory {
    /** Stands for "no value yet" where null is a real value. */
    public static final Object NULL_VALUE = new Object() {
        @Override
        public String toString() {
            // Gives a readable name in logs; comparisons go by identity with this single object.
            return "NULL";
        }
    };

    /** A scope over context as it is. */
    public static CoroutineScopeHolder create(CoroutineContext context) {
        return new CoroutineScopeHolder(context);
    }

    /** A scope over context, given a job of its own if context has none. */
    public static CoroutineScopeHolder createScope(CoroutineContext context) {
        // A context that already has a job is used as it is. Otherwise a new JobHandle(null) is
        // added, so the scope's context always holds a job.
        return create(context.get(JobHandle.KEY) != null ? context : context.plus(new JobHandle(null)));
    }

    public static CoroutineContext withDispatcher(CoroutineContext context, CoroutineContext element) {
        return context.plus(element);
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        // Throwable.addSuppressed rejects a throwable suppressing itself with
        // IllegalArgumentException, so that case is skipped.
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }

    /** Throws any Throwable unwrapped; callers write "throw sneakyThrow(e)". */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the compiler treats the throw as unchecked. The
        // method never returns; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
