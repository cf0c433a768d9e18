package unnamed;

import static org.junit.Assert.*;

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
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {
    // fades each view whose alpha changed
    static class AlphaTransition extends Observer {
        @Override
        public void captureStartValues(CapturedValues values) {
            captureEndValues(values);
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
        ViewGroup root = Robolectric.setupActivity(TitleScreenActivity.class).findViewById(R.id.content);
        View button = root.findViewById(R.id.settings_button);
        AlphaTransition transition = new AlphaTransition();
        TransitionRunner.beginDelayedTransition(root, transition);
        button.setAlpha(0.5f);
        root.getViewTreeObserver().dispatchOnPreDraw();

        ArrayList running = (ArrayList) TransitionRunner.runningTransitions().get(root);
        SimpleIndexedMap animators = Observer.getRunningAnimators();
        assertTrue(running.contains(transition) && animators.count == 1);
        assertSame(button, ((RunningAnimationInfo) animators.valueAt(0)).view);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(animators.count == 0 && running.isEmpty());
    }

    @Test
    public void detachedRootStartsNothing() {
        ViewGroup root = Robolectric.setupActivity(TitleScreenActivity.class).findViewById(R.id.content);
        AlphaTransition transition = new AlphaTransition();
        TransitionRunner.beginDelayedTransition(root, transition);
        ((ViewGroup) root.getParent()).removeView(root);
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
        assertTrue(info.enterTransition == enter && !info.allowOverlap);

        assertSame(TransitionAdapters.framework, info.validateTransition(enter));
        assertSame(TransitionAdapters.androidx, info.validateTransition(new AlphaTransition()));

        assertThrows(IllegalArgumentException.class, () -> info.validateTransition("x"));
    }
}
