/*
 * Gives a suspended computation's context and resumes it with one result.
 */
package unnamed;

/**
 * Where a suspended computation continues; the result is a value or a ResultKt failure.
 */
public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
