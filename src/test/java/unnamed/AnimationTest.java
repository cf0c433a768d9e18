package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.gui.screen.title.TitleScreenActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
    @Test
    public void updateListenerFadesOrScales() {
        AnimatedHolder holder = new AnimatedHolder(new View(RuntimeEnvironment.getApplication()));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(null);
        animator.addUpdateListener(new AlphaScaleUpdateListener(holder, (byte) 0));
        animator.setCurrentFraction(0.25f);
        assertEquals(0.25f, holder.view.getAlpha(), 0f);
        animator.addUpdateListener(new AlphaScaleUpdateListener(holder, (byte) 1));
        animator.setCurrentFraction(0.5f);
        assertEquals(0.5f, holder.view.getScaleX(), 0f);
        assertEquals(0.5f, holder.view.getScaleY(), 0f);
    }

    @Test
    public void drawDeferralRunsTaskOnNextFrameOrDraw() {
        TitleScreenActivity activity = Robolectric.buildActivity(TitleScreenActivity.class).setup().get();
        DrawDeferral deferral = new DrawDeferral(activity);
        int[] runs = {0};
        deferral.execute(() -> runs[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);

        // once fully drawn, the draw that runs the task also ends the deferral
        deferral.drawPending = true;
        activity.reportFullyDrawn();
        deferral.execute(() -> runs[0]++);
        deferral.onDraw();
        assertEquals(2, runs[0]);
        assertFalse(deferral.drawPending);
    }
}
