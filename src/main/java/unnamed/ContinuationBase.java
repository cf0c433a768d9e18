/*
 * An abstract coroutine frame: subclasses implement invokeSuspend, resumeWith drives the frame and
 * the frames it completes, and intercepted caches the dispatched wrapper from ContinuationUtils.
 */
package unnamed;

import java.io.Serializable;

/**
 * A suspend function's frame: invokeSuspend runs it from its saved label; when it returns a value
 * the frame completes and its caller's frame resumes with that value, in a loop rather than
 * recursion.
 */
public abstract class ContinuationBase implements Continuation, CoroutineFrame, Serializable {
    public final Continuation completion;
    /**
     * Transient, so a deserialised frame starts without a wrapper and builds one when first
     * needed.
     */
    private transient Continuation intercepted;

    public ContinuationBase(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        ContinuationBase current = this;
        Object param = result;
        // Each pass runs one frame. Its value, or a failure it threw, becomes the parameter of the
        // calling frame, so a chain of three frames that all return finishes in one call without
        // deepening the Java stack.
        while (true) {
            Continuation completion = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                // Suspension ends the loop here; whoever holds the frame resumes it later.
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable e) {
                outcome = ResultKt.createFailure(e);
            }
            if (completion instanceof ContinuationBase) {
                current = (ContinuationBase) completion;
                param = outcome;
            } else {
                // The chain ends at a continuation that is not a frame, such as a CoroutineBase,
                // and that continuation gets the final outcome.
                completion.resumeWith(outcome);
                return;
            }
        }
    }

    /** This frame, resumed through its dispatcher; made once. */
    public final Continuation intercepted() {
        // The first call asks ContinuationUtils.dispatched and caches the answer, which is this
        // frame itself when the context has no dispatcher.
        Continuation result = intercepted;
        if (result == null) {
            result = ContinuationUtils.dispatched(this);
            intercepted = result;
        }
        return result;
    }

    @Override
    public CoroutineFrame getCallerFrame() {
        return completion instanceof CoroutineFrame ? (CoroutineFrame) completion : null;
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
