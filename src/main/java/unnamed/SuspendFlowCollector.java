package unnamed;

public final class SuspendFlowCollector implements ul {
    public final ul flow;

    public SuspendFlowCollector(ul flow) {
        this.flow = flow;
    }

    @Override
    public Object collect(ContinuationCallback collector, Continuation continuation) {
        q70 previousState = new q70();
        previousState.c = ScopeFactory.NULL_VALUE;
        CollectAdapter adapter = new CollectAdapter(this, previousState, collector);
        Object result = this.flow.collect(adapter, continuation);
        // Passes suspension through unchanged; any completed result is replaced with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
