package unnamed;

public final class SuspendFlowCollector implements ul {
    public final i5 flow;

    public SuspendFlowCollector(i5 flow) {
        this.flow = flow;
    }

    @Override
    public Object c(ContinuationCallback collector, ee continuation) {
        q70 previousState = new q70();
        previousState.c = ScopeFactory.NULL_VALUE;
        CollectAdapter adapter = new CollectAdapter(this, previousState, collector);
        Object result = this.flow.c(adapter, continuation);
        // Passes suspension through unchanged; any completed result is replaced with qi0.a.
        return result == cf.COROUTINE_SUSPENDED ? result : qi0.a;
    }
}
