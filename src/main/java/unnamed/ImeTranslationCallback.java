/*
 * Keeps a view visually in place while the soft keyboard animates, then lets it glide to its new
 * position. onPrepare records the view's screen Y before the layout changes. onStart measures how
 * far the view moved and translates it back by that amount. onProgress moves the translation from
 * offsetY toward 0 by the keyboard animation's interpolated fraction, and onEnd clears it.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ImeTranslationCallback extends InsetsAnimationCallback {

    public int startY;
    public int offsetY;
    public final int[] location = new int[2];
    public final View view;

    public ImeTranslationCallback(View animationView) {
        view = animationView;
    }

    @Override
    public final void onEnd(InsetsAnimationHelper animation) {
        view.setTranslationY(0f);
    }

    @Override
    public final void onPrepare(InsetsAnimationHelper animation) {
        view.getLocationOnScreen(location);
        startY = location[1];
    }

    @Override
    public final InsetsCompat onProgress(InsetsCompat insets, List runningAnimations) {
        for (InsetsAnimationHelper animation : (List<InsetsAnimationHelper>) runningAnimations) {
            // 8 is the IME insets type
            if ((animation.animation.getTypeMask() & 8) != 0) {
                float translation = Interpolation.lerp(
                        offsetY,
                        0,
                        animation.animation.getInterpolatedFraction());
                view.setTranslationY(translation);
                // Only the first running animation that includes the keyboard type drives the
                // translation.
                break;
            }
        }
        return insets;
    }

    @Override
    public final AnimationBounds onStart(InsetsAnimationHelper animation, AnimationBounds bounds) {
        view.getLocationOnScreen(location);
        // Example: Y 800 before and 500 after gives offsetY 300, so the view is drawn 300 px
        // lower, back at 800.
        offsetY = startY - location[1];
        view.setTranslationY(offsetY);
        return bounds;
    }
}
