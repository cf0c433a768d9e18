/*
 * Each layout is stored before the callback runs, so the callback and later readers of layoutInfo
 * see the same value.
 */
package unnamed;

/** Collects window layouts into an observer: keeps each as its current one and calls its callback. */
public final class ObserverCallback implements ContinuationCallback {
    public final WindowLayoutObserver observer;
    public final byte kind;

    public ObserverCallback(WindowLayoutObserver observer, byte kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object info, Continuation continuation) {
        observer.layoutInfo = (LayoutInfo) info;
        observer.callback.invoke(info);
        // Returns Unit at once, since nothing here suspends.
        return Unit.INSTANCE;
    }
}
