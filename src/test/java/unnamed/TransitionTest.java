package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.transition.Fade;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.r;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.screen.title.TitleScreenActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {
    // fades each view whose alpha changed
    static class AlphaTransition extends Observer {
        @Override
        public void captureStartValues(CapturedValues values) {
            values.values.put("alpha", values.view.getAlpha());
        }

        @Override
        public void captureEndValues(CapturedValues values) {
            values.values.put("alpha", values.view.getAlpha());
        }

        @Override
        public Animator createAnimator(ViewGroup root, CapturedValues start, CapturedValues end) {
            return start == null || end == null ? null
                    : ObjectAnimator.ofFloat(end.view, "alpha", (Float) start.values.get("alpha"), (Float) end.values.get("alpha"));
        }
    }

    @Test
    public void preDrawRunsPendingTransitionUntilItEnds() {
        ViewGroup root = Robolectric.buildActivity(TitleScreenActivity.class).setup().get().findViewById(R.id.content);
        View button = root.findViewById(R.id.settings_button);
        AlphaTransition transition = new AlphaTransition();
        TransitionRunner.beginDelayedTransition(root, transition);
        button.setAlpha(0.5f);
        root.getViewTreeObserver().dispatchOnPreDraw();

        assertFalse(TransitionRunner.pendingRoots.contains(root));
        assertEquals(transition.startValuesList.size(), transition.endValuesList.size());
        assertSame(button, transition.getMatchedTransitionValues(button, true).view);
        SimpleIndexedMap animators = Observer.getRunningAnimators();
        assertEquals(1, animators.count);
        assertSame(button, ((RunningAnimationInfo) animators.valueAt(0)).view);
        assertTrue(((ArrayList) TransitionRunner.runningTransitions().get(root)).contains(transition));

        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, animators.count);
        assertFalse(((ArrayList) TransitionRunner.runningTransitions().get(root)).contains(transition));
        assertEquals(0.5f, button.getAlpha(), 0f);
    }

    @Test
    public void detachedRootStartsNothing() {
        ViewGroup root = Robolectric.buildActivity(TitleScreenActivity.class).setup().get().findViewById(R.id.content);
        AlphaTransition transition = new AlphaTransition();
        TransitionRunner.beginDelayedTransition(root, transition);
        ((ViewGroup) root.getParent()).removeView(root);
        assertFalse(TransitionRunner.pendingRoots.contains(root));
        assertEquals(0, transition.startValues.viewValues.count);
        root.getViewTreeObserver().dispatchOnPreDraw();
        assertNull(transition.endValuesList);
    }

    @Test
    public void fragmentTransitionInfoPicksAndValidates() {
        Fragment fragment = new Fragment();
        Fade enter = new Fade();
        fragment.setEnterTransition(enter);
        fragment.setAllowEnterTransitionOverlap(false);
        r operation = new r();
        operation.a = 2;
        operation.c = fragment;
        FragmentTransitionInfo info = new FragmentTransitionInfo(operation, new CancellationToken(), false, false);
        assertSame(enter, info.enterTransition);
        assertFalse(info.allowOverlap);
        assertNull(info.sharedTransition);

        assertSame(TransitionAdapters.framework, info.validateTransition(enter));
        assertSame(TransitionAdapters.androidx, info.validateTransition(new AlphaTransition()));
        assertNull(info.validateTransition(null));
        assertThrows(IllegalArgumentException.class, () -> info.validateTransition("x"));
    }
}
