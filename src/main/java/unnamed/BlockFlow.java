/*
 * Every collect calls the block afresh, with the collector wrapped in a ValueCollector, so each
 * collector gets its own run of the block.
 */
package unnamed;

/** A flow whose block (kind 28) runs for each collection, emitting into the collector. */
public final class BlockFlow implements ColdFlow {
    public final ContinuationLambda block;
    public final byte kind;

    public BlockFlow(ContinuationLambda block, byte kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Object collect(ContinuationCallback collector, Continuation continuation) {
        return block.invoke(new ValueCollector(collector), continuation);
    }
}
