/*
 * Robolectric tests for small UI helpers: an action-bar visibility callback, swipe-dismiss
 * forwarding, locale tag parsing, font result delivery to queued consumers, accessibility span
 * clicks, context probes and a cursor filter. Each test sets the needed fields directly and then
 * makes one or two calls. The font test fills a static map of pending replies that outlives the
 * test.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.ActionBarContextView;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cancelledAnimationLeavesVisibility() {
        ActionBarContextView bar = new ActionBarContextView(context);
        bar.setVisibility(View.GONE);
        ActionBarContextCallback callback = new ActionBarContextCallback(bar);
        // onStop shows the bar. markStopped makes the next onFinish leave the visibility as is.
        // After a further onStop, onFinish applies finalVisibility.
        callback.finalVisibility = View.INVISIBLE;
        callback.onStop();
        assertEquals(View.VISIBLE, bar.getVisibility());
        callback.markStopped();
        callback.onFinish();
        assertEquals(View.VISIBLE, bar.getVisibility());
        callback.onStop();
        callback.onFinish();
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }

    @Test
    public void swipingOutAViewTellsTheDismissListener() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        ArrayList<View> dismissed = new ArrayList<>();
        // The listener collects every view passed to it as dismissed.
        behavior.listener = dismissed::add;
        View view = new View(context);
        // swipeOut reports success, fades the view to alpha 0 and hands it to the listener exactly
        // once.
        assertTrue(new CandidateGrid((Object) behavior).swipeOut(view));
        assertEquals(0f, view.getAlpha(), 0f);
        assertEquals(java.util.List.of(view), dismissed);
    }

    @Test
    public void localeTagsKeepTrailingEmpty() {
        // An empty tag string gives the shared empty instance; "en," keeps the trailing empty tag,
        // so the list holds two locales, and lists parsed from the same string compare equal.
        assertSame(LocaleListWrapper.empty, LocaleListWrapper.forTags(""));
        LocaleListWrapper list = LocaleListWrapper.forTags("en,");
        assertEquals(2, list.localeList.locales.size());
        assertEquals(list, LocaleListWrapper.forTags("en,"));
    }

    @Test
    public void fontResultReachesEveryQueuedConsumer() {
        ArrayList<Object> got = new ArrayList<>();
        ArrayList<ValueConsumer> queued = new ArrayList<>();
        queued.add(got::add);
        queued.add(got::add);
        // Two consumers wait under the key "k" in the static map.
        FontRequestQueue.PENDING_REPLIES.put("k", queued);
        FontLoadResult result = new FontLoadResult(-1);
        // Two accepts for the same key give exactly two deliveries in all, and the last one is the
        // same result object.
        new TypefaceResultConsumer("k", (byte) 1).accept(result);
        new TypefaceResultConsumer("k", (byte) 1).accept(result);
        assertEquals(2, got.size());
        assertSame(result, got.get(1));
    }

    @Test
    public void spanClickPerformsActionWithItsId() {
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(new View(context));
        int[] seen = new int[1];
        org.robolectric.Shadows.shadowOf(info).setOnPerformActionListener((action, args) -> {
            // The span id times 100 plus the action id lets one int check both: 7 × 100 + 16
            // (ACTION_CLICK) = 716.
            seen[0] = args.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID") * 100 + action;
            return true;
        });
        new AccessibleClickableSpan(7, new AccessibilityNodeWrapper(info), 16).onClick(null);
        assertEquals(716, seen[0]);
    }

    @Test
    public void probesNightModeAndBackOwner() {
        // The default Robolectric resources are not in night mode, so the check returns FALSE.
        assertEquals(Boolean.FALSE, ContextProbe.darkModeCheck.invoke(context.getResources()));
        View view = new View(context);
        // There is no owner until the tag is set; after that, the probe returns the tagged object.
        assertNull(ContextProbe.backPressedOwner.invoke(view));
        ViewTreeOwner owner = () -> null;
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, owner);
        assertSame(owner, ContextProbe.backPressedOwner.invoke(view));
    }

    @Test
    public void failedCheckKeepsMessageAndMode() {
        CursorReader ok = new FontLoadState(5, 3, CommandKey.INSTANCE_1);
        // A passing predicate returns the very same reader.
        assertSame(ok, ok.filter("small", v -> (Integer) v > 3));
        // A failing predicate returns a new reader whose data is null.
        CursorReader failed = ok.filter("big", v -> (Integer) v > 9);
        assertNull(failed.getData());
        // With a null mode, reading the data of a failed filter throws.
        assertThrows(IllegalStateException.class, () -> new FontLoadState(5, 1, null).filter("big", v -> false).getData());
    }
}
