package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.appcompat.widget.ActionBarContextView;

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

    @Test
    public void actionModeBarShowsAndHides() {
        ActionBarContextView bar = new ActionBarContextView(RuntimeEnvironment.getApplication());
        FrameLayout decor = new FrameLayout(RuntimeEnvironment.getApplication());
        decor.addView(bar);
        bar.addView(new View(RuntimeEnvironment.getApplication()));
        ActionModeHost host = new ActionModeHost(bar, decor);
        host.fadeAnimation = bar.animate();
        bar.setVisibility(View.GONE);
        bar.setAlpha(0.3f);
        VisibilityAnimatorListener show = new VisibilityAnimatorListener(new ActionModeWrapper(host), (byte) 0);
        show.onStart();
        show.onEnd();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(1f, bar.getAlpha(), 0f);
        assertNull(host.fadeAnimation);

        host.fadeAnimation = bar.animate();
        host.popup = new PopupWindow(RuntimeEnvironment.getApplication());
        host.popup.showAtLocation(decor, 0, 0, 0);
        Flow wrapper = new Flow((ProgressBar) null);
        wrapper.value = host;
        new VisibilityAnimatorListener(wrapper, (byte) 2).onEnd();
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(host.popup.isShowing());
        assertEquals(0, bar.getChildCount());
        assertNull(host.fadeAnimation);
    }

    @Test
    public void durationFollowsScale() {
        ScaledAnimation animation = new ScaledAnimation();
        Flow owner = new Flow((ProgressBar) null);
        owner.value = animation;
        new DurationScaleListener(owner).onChanged(0.5f);
        assertEquals(0.5f, animation.durationScale, 0f);
    }
}
