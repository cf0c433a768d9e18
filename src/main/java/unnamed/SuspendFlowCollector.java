/*
 * ColdFlow that collects a wrapped flow through a CollectAdapter. The adapter gets the caller's
 * collector and a shared previousState ref that starts as ScopeFactory.NULL_VALUE.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class SuspendFlowCollector implements ColdFlow {
    public final ColdFlow flow;

    public SuspendFlowCollector(ColdFlow flow) {
        this.flow = flow;
    }

    @Override
    public Object collect(ContinuationCallback collector, Continuation continuation) {
        // A fresh ref for each collect call, so separate collections never share state.
        Ref.ObjectRef previousState = new Ref.ObjectRef();
        previousState.element = ScopeFactory.NULL_VALUE;
        CollectAdapter adapter = new CollectAdapter(this, previousState, collector);
        Object result = this.flow.collect(adapter, continuation);
        // Passes suspension through unchanged; any completed result is replaced with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
