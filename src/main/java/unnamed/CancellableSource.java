package unnamed;

/** A flow that stops with the cancellation of the coroutine collecting it. */
public interface CancellableSource extends SuspendingCollector {
}
