/*
 * Turns a change in the bottom system inset into a played animation on an InsetsAnimationCallback.
 * onApplyWindowInsets compares each set of insets with the one kept from the last call. When the
 * bottoms differ, it drives the callback through onPrepare, onStart, onProgress on every
 * ValueAnimator frame and finally onEnd, all with one shared InsetsAnimationHelper.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowInsets;

import java.util.Collections;

/**
 * Below API 30 nothing animates insets: when the bottom system inset (where the IME shows) changes,
 * this plays the change to the callback as an IME animation.
 */
public final class LegacyInsetsListener implements View.OnApplyWindowInsetsListener {
    /**
     * The same duration goes to the helper and to the ValueAnimator, so both describe one
     * animation length.
     */
    public static final long DURATION_MILLIS = 160L;

    public final View view;
    public final InsetsAnimationCallback callback;
    /**
     * Null until the first call, so the first insets a view gets never animate, since there is
     * nothing to compare them with.
     */
    public WindowInsets lastInsets;

    public LegacyInsetsListener(View view, InsetsAnimationCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsets previous = lastInsets;
        lastInsets = insets;
        if (previous != null && previous.getSystemWindowInsetBottom() != insets.getSystemWindowInsetBottom()) {
            final InsetsAnimationHelper animation =
                    new InsetsAnimationHelper(8, LegacyInsetsAnimation.PATH_INTERPOLATOR, DURATION_MILLIS);
            final InsetsCompat target = InsetsCompat.fromWindowInsets(insets, v);
            // The upper bound is the larger bottom, so opening from 0 to 300 and closing from 300
            // to 0 both get bounds of 0 to 300.
            int bottom = Math.max(previous.getSystemWindowInsetBottom(), insets.getSystemWindowInsetBottom());
            callback.onPrepare(animation);
            callback.onStart(animation, new AnimationBounds(new InsetsValues(0, 0, 0, 0), new InsetsValues(0, 0, 0, bottom)));
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_MILLIS);
            animator.addUpdateListener(valueAnimator -> {
                ((LegacyInsetsAnimation) animation.animation).fraction = valueAnimator.getAnimatedFraction();
                // Every frame passes the final insets; only the animation's fraction moves.
                callback.onProgress(target, Collections.singletonList(animation));
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator finished) {
                    callback.onEnd(animation);
                }
            });
            animator.start();
        }
        // The view's own handling still decides what is consumed, whether or not an animation
        // started.
        return v.onApplyWindowInsets(insets);
    }
}
