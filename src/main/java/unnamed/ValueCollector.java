/*
 * Forwards each emitted value, with the caller's continuation, to the wrapped callback and returns
 * that callback's result unchanged.
 */
package unnamed;

/** The receiver of a flow's block: emit hands a value to the flow's collector. */
public final class ValueCollector {
    public final ContinuationCallback collector;

    public ValueCollector(ContinuationCallback collector) {
        this.collector = collector;
    }

    public Object emit(Object value, Continuation continuation) {
        return collector.invoke(value, continuation);
    }
}
