/*
 * Tracks each registered consumer through a removal Runnable. Registering adds a layout listener
 * to the activity's decor view and stores how to remove it, while unregistering runs that removal.
 * Each report computes fresh bounds on the calling thread and delivers them through the consumer's
 * executor, so one consumer may receive several equal LayoutInfo values.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Reports an activity's window layout to a registered consumer: once when it registers, then after
 * each layout of the activity's window, until it unregisters.
 */
public final class LayoutBackend {
    // how to stop reporting to each consumer
    private final HashMap<LayoutConsumer, Runnable> removals = new HashMap<>();

    public void registerCallback(Activity activity, Executor executor, LayoutConsumer consumer) {
        View decor = activity.getWindow().getDecorView();
        // The listener ignores the old and new bounds it is handed and reports the safe display
        // bounds again.
        View.OnLayoutChangeListener listener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                report(activity, executor, consumer);
        decor.addOnLayoutChangeListener(listener);
        synchronized (removals) {
            // The map is locked because both registering and unregistering touch it; the listener
            // itself is added outside the lock.
            removals.put(consumer, () -> decor.removeOnLayoutChangeListener(listener));
        }
        // The first report is sent right away, so a consumer gets bounds without waiting for the
        // next layout.
        report(activity, executor, consumer);
    }

    public void unregisterCallback(LayoutConsumer consumer) {
        Runnable removal;
        synchronized (removals) {
            removal = removals.remove(consumer);
        }
        // Consumers that are unknown or already removed are ignored.
        if (removal != null) {
            removal.run();
        }
    }

    private static void report(Activity activity, Executor executor, LayoutConsumer consumer) {
        // Bounds are computed on the calling thread, which for listener reports is the layout
        // pass; only the delivery moves to the executor.
        LayoutInfo info = new LayoutInfo(new BoundsRect(CommandKey.getSafeDisplayBounds(activity)));
        executor.execute(() -> consumer.accept(info));
    }
}
