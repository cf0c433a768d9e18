/*
 * Drives a view's fade or scale from a float ValueAnimator. On each frame the animated value is
 * read and applied to the holder's view, as alpha in mode 0 or as X and Y scale in any other mode,
 * so one listener class serves both animations.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final byte mode;
    public final AnimatedHolder owner;


    public AlphaScaleUpdateListener(AnimatedHolder owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Mode 0 fades the view, any other mode scales it
        switch (mode) {
            case 0: {
                float value = (Float) animator.getAnimatedValue();
                this.owner.view.setAlpha(value);
                return;
            }
            default: {
                float value = (Float) animator.getAnimatedValue();
                View view = this.owner.view;
                // Both axes get the same value, so the view keeps its aspect ratio.
                view.setScaleX(value);
                view.setScaleY(value);
                return;
            }
        }
    }
}
