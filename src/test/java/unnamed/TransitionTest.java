package unnamed;

import static org.junit.Assert.*;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.transition.Fade;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.r;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
