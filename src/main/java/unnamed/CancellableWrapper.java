/*
 * Wraps a cold flow and checks for cancellation before each value. The lambda looks up the job of
 * the outer collect's context and throws its cancellation exception if that job is cancelled. A
 * cancelled collection therefore stops at the next value, even if upstream never suspends.
 */
package unnamed;

/** A flow that checks, before passing on each value, that the collecting job is not cancelled. */
public final class CancellableWrapper implements CancellableSource {
    public final ColdFlow flow;

    public CancellableWrapper(ColdFlow flow) {
        this.flow = flow;
    }

    @Override
    public Object collect(ContinuationCallback collector, Continuation continuation) {
        return flow.collect((value, frame) -> {
            JobHandle job = (JobHandle) continuation.getContext().get(JobHandle.KEY);
            if (job != null && job.isCancelled()) {
                throw job.getCancellationException();
            }
            return collector.invoke(value, frame);
        }, continuation);
    }
}
