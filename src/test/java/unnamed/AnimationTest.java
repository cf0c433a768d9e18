/*
 * Robolectric tests for the program's animation helpers: an animator update listener that sets
 * alpha or scale, a deferral that runs tasks on the next frame or draw, the listener that shows or
 * hides an action-mode bar, and an IME insets-animation callback that slides a view. Each test
 * builds views or an activity, fires the callbacks directly and then checks view properties.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.appcompat.widget.ActionBarContextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.screen.title.TitleScreenActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void updateListenerFadesOrScales() {
        AnimatedHolder holder = new AnimatedHolder(new View(context));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator makes the animator linear, so each fraction set below equals the
        // animated value.
        animator.setInterpolator(null);
        // Mode 0 drives alpha, so fraction 0.25 gives alpha 0.25.
        animator.addUpdateListener(new AlphaScaleUpdateListener(holder, (byte) 0));
        animator.setCurrentFraction(0.25f);
        assertEquals(0.25f, holder.view.getAlpha(), 0f);
        // Both listeners now run; mode 1 sets scale X and Y to the same value.
        animator.addUpdateListener(new AlphaScaleUpdateListener(holder, (byte) 1));
        animator.setCurrentFraction(0.5f);
        assertTrue(holder.view.getScaleX() == 0.5f && holder.view.getScaleY() == 0.5f);
    }

    @Test
    public void drawDeferralRunsTaskOnNextFrameOrDraw() {
        TitleScreenActivity activity = Robolectric.setupActivity(TitleScreenActivity.class);
        DrawDeferral deferral = new DrawDeferral(activity);
        int[] runs = {0};
        deferral.execute(() -> runs[0]++);
        // Idling the main looper lets the next frame come, which runs the deferred task.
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
        ActionBarContextView bar = new ActionBarContextView(context);
        FrameLayout decor = new FrameLayout(context);
        decor.addView(bar);
        bar.addView(new View(context));
        ActionModeHost host = new ActionModeHost(bar, decor);
        // Set beforehand so the test can see the listener clear it when the animation ends.
        host.fadeAnimation = bar.animate();
        // The bar starts hidden and partly transparent, so showing it must change both.
        bar.setVisibility(View.GONE);
        bar.setAlpha(0.3f);
        VisibilityAnimatorListener show = new VisibilityAnimatorListener(new ActionModeWrapper(host), (byte) 0);
        show.onStart();
        show.onEnd();
        assertTrue(bar.getVisibility() == View.VISIBLE && bar.getAlpha() == 1f && host.fadeAnimation == null);

        host.fadeAnimation = bar.animate();
        host.popup = new PopupWindow(context);
        host.popup.showAtLocation(decor, 0, 0, 0);
        // The wrapper carries the host in its value field.
        Flow wrapper = new Flow((ProgressBar) null);
        wrapper.value = host;
        // Mode 2 hides: the bar goes GONE, loses its children, the popup is dismissed and the
        // animation reference is cleared.
        new VisibilityAnimatorListener(wrapper, (byte) 2).onEnd();
        assertTrue(bar.getVisibility() == View.GONE && bar.getChildCount() == 0 && host.fadeAnimation == null);
        assertFalse(host.popup.isShowing());
    }

    @Test
    public void imeCallbackSlidesViewFromOldPlace() {
        View view = Robolectric.setupActivity(TitleScreenActivity.class).findViewById(R.id.settings_button);
        InsetsAnimationHelper.setAnimationCallback(view, new ImeTranslationCallback(view));
        // An IME animation lasting 100 ms with no interpolator.
        WindowInsetsAnimation ime = new WindowInsetsAnimation(WindowInsets.Type.ime(), null, 100);
        view.layout(0, 1200, 100, 1300);
        view.dispatchWindowInsetsAnimationPrepare(ime);
        // Between prepare and start the view moves up by 300 (1200 to 900), the height the IME
        // takes.
        view.layout(0, 900, 100, 1000);
        view.dispatchWindowInsetsAnimationStart(ime, new WindowInsetsAnimation.Bounds(Insets.NONE, Insets.of(0, 0, 0, 300)));
        // Translating by 300 puts the view back at its old place when the slide starts.
        assertEquals(300f, view.getTranslationY(), 0f);
        ime.setFraction(0.5f);
        view.dispatchWindowInsetsAnimationProgress(new WindowInsets.Builder().build(), Collections.singletonList(ime));
        // At fraction 0.5 the offset shrinks to 300 × (1 − 0.5) = 150.
        assertEquals(150f, view.getTranslationY(), 0f);
        view.dispatchWindowInsetsAnimationEnd(ime);
        assertEquals(0f, view.getTranslationY(), 0f);
    }
}
