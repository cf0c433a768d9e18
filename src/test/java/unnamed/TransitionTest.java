/*
 * Robolectric tests for the transition machinery. The first test registers a running animator in
 * the static maps, pauses it, and checks that the pre-draw start listener of a new transition on
 * the same root resumes it. The second builds transition info for a fragment operation and checks
 * which enter transition and overlap flag it picks, and which adapter it chooses for each
 * transition type.
 */
package unnamed;

import static org.junit.Assert.*;

import android.animation.Animator;
import android.app.Activity;
import android.animation.ObjectAnimator;
import android.transition.Fade;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {
    // fades each view whose alpha changed
    static class AlphaTransition extends Transition {
        @Override
        public void captureStartValues(CapturedValues values) {
            // Start and end values are captured the same way, at different moments.
            captureEndValues(values);
        }

        @Override
        public void captureEndValues(CapturedValues values) {
            values.values.put("alpha", values.view.getAlpha());
        }

        @Override
        public Animator createAnimator(ViewGroup root, CapturedValues start, CapturedValues end) {
            // No animator is made when the view is missing on either side.
            return start == null || end == null ? null
                    : ObjectAnimator.ofFloat(end.view, "alpha", (Float) start.values.get("alpha"), (Float) end.values.get("alpha"));
        }
    }

    @Test
    public void aNewTransitionResumesTheOnesPausedOnItsRoot() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        View child = new View(activity);
        root.addView(child);
        activity.setContentView(root);
        Transition earlier = new AlphaTransition();
        Animator animator = ObjectAnimator.ofFloat(child, "alpha", 1f, 0f);
        // The animator is placed straight into the static running-animator map, tied to the child,
        // the earlier transition and the root's window.
        Transition.getRunningAnimators().put(animator, new RunningAnimationInfo(child, earlier, root.getWindowId(), null));
        // The earlier transition is recorded as running on the root.
        TransitionRunner.runningTransitions().put(root, new ArrayList<>(List.of(earlier)));
        animator.start();
        // paused while the next change is set up
        earlier.pause(root);
        assertTrue(animator.isPaused());

        // The root must be pending for the listener; its onPreDraw with a new transition on the
        // same root resumes the paused animator.
        TransitionRunner.pendingRoots.add(root);
        TransitionStartListener listener = new TransitionStartListener();
        listener.transitionSet = new AlphaTransition();
        listener.sceneRoot = root;
        listener.onPreDraw();
        assertFalse(animator.isPaused());
    }

    @Test
    public void fragmentTransitionInfoPicksAndValidates() {
        Fragment fragment = new Fragment();
        Fade enter = new Fade();
        fragment.setEnterTransition(enter);
        fragment.setAllowEnterTransitionOverlap(false);
        SpecialEffectsController.Operation operation = new SpecialEffectsController.Operation();
        operation.finalState = 2;
        operation.fragment = fragment;
        // The info takes the enter transition and the overlap flag from the fragment.
        FragmentTransitionInfo info = new FragmentTransitionInfo(operation, new CancellationToken(), false, false);
        assertTrue(info.enterTransition == enter && !info.allowOverlap);

        // Framework transitions map to the framework adapter, this package's Transition subclasses
        // map to the androidx adapter, and any other object throws.
        assertSame(TransitionAdapters.framework, info.validateTransition(enter));
        assertSame(TransitionAdapters.androidx, info.validateTransition(new AlphaTransition()));

        assertThrows(IllegalArgumentException.class, () -> info.validateTransition("x"));
    }
}
