/*
 * One method: each collect call feeds values to the given collector and may suspend.
 */
package unnamed;

/**
 * A cold flow: collect runs it, handing each value to the collector.
 */
public interface ColdFlow {
    Object collect(ContinuationCallback collector, Continuation continuation);
}
