/*
 * Drops consecutive duplicates. previousState holds the last value passed on and starts as
 * ScopeFactory.NULL_VALUE, so the first value always passes. If the downstream collector suspends,
 * this method is resumed through its frame at label 1. For example, 1, 1, 2 passes 1 and 2.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

/**
 * The collector SuspendFlowCollector hands upstream: passes a value on only when it differs from
 * the previous one passed. Suspends while the downstream collector does, in the frame
 * SuspendingCallContinuation.
 */
public final class CollectAdapter implements ContinuationCallback {
    public final SuspendFlowCollector owner;
    public final Ref.ObjectRef previousState;
    public final ContinuationCallback collector;

    public CollectAdapter(SuspendFlowCollector owner, Ref.ObjectRef previousState, ContinuationCallback collector) {
        this.owner = owner;
        this.previousState = previousState;
        this.collector = collector;
    }

    @Override
    public Object invoke(Object value, Continuation continuation) {
        SuspendingCallContinuation frame;
        // A set top bit marks a frame of this method being resumed. Subtracting MIN_VALUE clears
        // it, so a stored label of 1 | 0x80000000 becomes 1. Any other continuation is the
        // caller's and gets wrapped in a new frame.
        if (continuation instanceof SuspendingCallContinuation
                && (((SuspendingCallContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendingCallContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendingCallContinuation(this, continuation);
        }
        switch (frame.label) {
            case 0:
                Object previous = previousState.element;
                // areEqual compares by value, so equal but distinct objects count as duplicates.
                if (previous != ScopeFactory.NULL_VALUE && JobUtil.areEqual(previous, value)) {
                    return Unit.INSTANCE;
                }
                // Updated before the downstream call, so the value counts as passed even if
                // downstream suspends or throws.
                previousState.element = value;
                // Set before the call, so a resumption lands in case 1.
                frame.label = 1;
                if (collector.invoke(value, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                return Unit.INSTANCE;
            case 1:
                // resumed after the downstream collector's suspension
                ResultKt.throwOnFailure(frame.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
