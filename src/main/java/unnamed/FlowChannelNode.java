/*
 * Serves as a channel iterator for kind 0 and as a deduplicating flow wrapper otherwise. The
 * constructor used decides which fields are set. channel is set only for kind 0, and flow and
 * owner only for the other kinds.
 */
package unnamed;

/**
 * Two roles by kind. Kind 0 iterates a BoundedChannel: hasNext waits for an element and leaves it
 * in nextResult. Kind 13 is a flow over another flow for an observer: it passes on only the
 * values that differ from the one the observer holds, or every value when repeat is set.
 */
public final class FlowChannelNode implements SuspendingCollector {
    public final byte kind;
    public final BoundedChannel channel;
    public final ColdFlow flow;
    public final WindowLayoutObserver owner;
    public final boolean repeat;
    /**
     * Starts at the no-result sentinel until a receive stores an element here.
     */
    public Object nextResult = ChannelSymbols.NO_RECEIVE_RESULT;

    public FlowChannelNode(BoundedChannel channel) {
        this.kind = 0;
        this.channel = channel;
        this.flow = null;
        this.owner = null;
        this.repeat = false;
    }

    public FlowChannelNode(ColdFlow flow, WindowLayoutObserver owner, byte kind, boolean repeat) {
        this.kind = kind;
        this.channel = null;
        this.flow = flow;
        this.owner = owner;
        this.repeat = repeat;
    }

    public Object hasNext(Continuation continuation) {
        // Hands this node to the channel so that the received element can be left in nextResult.
        return channel.receive(this, continuation);
    }

    @Override
    public Object collect(ContinuationCallback collector, Continuation continuation) {
        // Unless repeat is set, a value equal to the owner's current layoutInfo is dropped by
        // returning Unit without calling the collector. For example, if the owner holds A and the
        // upstream emits A then B, only B is passed on.
        return flow.collect((value, frame) -> !repeat && value.equals(owner.layoutInfo)
                ? Unit.INSTANCE : collector.invoke(value, frame), continuation);
    }
}
