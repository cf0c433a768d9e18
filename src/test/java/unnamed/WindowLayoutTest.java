/*
 * Robolectric test of a window-layout observer launched as a coroutine on the main dispatcher. It
 * checks that the first report carries the activity's safe display bounds, that repeated equal
 * bounds are not reported, and that cancelling the job ends the collection at the next layout
 * pass. A helper forces a layout at the current size and runs the main looper so that layout
 * callbacks are delivered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowLayoutTest {
    private static void relayout(View view) {
        // The view is measured exactly at its current size and laid out in place, so the bounds
        // stay the same.
        view.requestLayout();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anObserverGetsTheWindowBoundsOnceEachUntilItsJobIsCancelled() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ArrayList<Object> reported = new ArrayList<>();
        // Each reported value is recorded; the callback returns Unit to fit the function type it
        // implements.
        WindowLayoutObserver observer = new WindowLayoutObserver(new LayoutInfoTracker(new LayoutBackend()), info -> {
            reported.add(info);
            return Unit.INSTANCE;
        });
        JobHandle job = CoroutineLauncher.launch(ScopeFactory.createScope(DispatcherHolder.main), null,
                new ImportStarter(observer, activity, null), 3);
        // Running the main looper starts the launched collection, which delivers the first report.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reported.size());
        // The observer keeps the reported bounds, and they match the activity's safe display
        // bounds.
        assertEquals(new BoundsRect(CommandKey.getSafeDisplayBounds(activity)), observer.layoutInfo.bounds);

        // The same bounds again are not passed on; after the cancellation the next report ends the collection.
        View decor = activity.getWindow().getDecorView();
        relayout(decor);
        assertEquals(1, reported.size());
        job.cancel(null);
        relayout(decor);
        // The next layout pass after the cancel completes the job.
        assertTrue(job.isCompleted());
        relayout(decor);
        assertEquals(1, reported.size());
    }
}
