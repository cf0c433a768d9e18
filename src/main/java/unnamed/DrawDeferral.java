/*
 * Runs a task tied to the activity's drawing and then detaches itself from the decor view's draw
 * listeners. execute stores the task and either invalidates the decor view or posts a TaskRunnable
 * for the next animation frame. onDraw runs the stored task once and, when the activity's
 * fully-drawn reporter says drawing is complete, posts run to remove the listener. If no task is
 * pending and more than 10 seconds have passed since construction, the listener is removed anyway.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class DrawDeferral
implements ViewTreeObserver.OnDrawListener,
Runnable,
Executor {
    public final androidx.fragment.app.FragmentActivity activity;
    public final long deadline;
    public boolean drawPending;
    public Runnable pendingRunnable;

    public DrawDeferral(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
        this.deadline = SystemClock.uptimeMillis() + 10000L;
        this.drawPending = false;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.pendingRunnable = runnable;
        View view = this.activity.getWindow().getDecorView();
        if (this.drawPending) {
            // invalidate must run on the main thread, so other threads use postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                view.invalidate();
                return;
            }
            view.postInvalidate();
            return;
        }
        view.postOnAnimation(new TaskRunnable(this, (byte)5));
    }

    @Override
    public final void onDraw() {
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            this.pendingRunnable = null;
            DrawnReporter reporter = this.activity.fullyDrawnReporter;
            boolean fullyDrawn;
            synchronized (reporter.lock) {
                fullyDrawn = reporter.fullyDrawn;
            }
            if (fullyDrawn) {
                this.drawPending = false;
                // Removal is posted rather than done here because ViewTreeObserver forbids
                // removing a draw listener during onDraw.
                this.activity.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > this.deadline) {
            this.drawPending = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
