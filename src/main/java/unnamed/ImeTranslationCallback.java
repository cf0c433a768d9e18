package unnamed;

import android.view.View;

import java.util.List;

/**
 * Keeps the view where it was when the IME animation begins, then slides it into its new layout
 * position. onPrepare records Y before layout, and onStart records it after. For example, 1200
 * before and 900 after gives an offset of 300, which shrinks to 150 at fraction 0.5.
 */
public final class ImeTranslationCallback extends WindowInsetsCallbackBase {

    public int startY;
    public int offsetY;
    public final int[] location = new int[2];
    public final View view;

    public ImeTranslationCallback(View animationView) {
        view = animationView;
    }

    @Override
    public final void onEnd(InsetsAnimation animation) {
        view.setTranslationY(0f);
    }

    @Override
    public final void onPrepare(InsetsAnimation animation) {
        view.getLocationOnScreen(location);
        startY = location[1];
    }

    @Override
    public final InsetsSnapshot onProgress(InsetsSnapshot insets, List runningAnimations) {
        for (InsetsAnimation animation : (List<InsetsAnimation>) runningAnimations) {
            // 8 is the IME insets type
            if ((animation.impl.getTypeMask() & 8) != 0) {
                float translation = Interpolation.lerp(
                        offsetY,
                        0,
                        animation.impl.getInterpolatedFraction());
                view.setTranslationY(translation);
                break;
            }
        }
        return insets;
    }

    @Override
    public final AnimationBounds onStart(InsetsAnimation animation, AnimationBounds bounds) {
        view.getLocationOnScreen(location);
        int i = location[1];
        int i2 = startY - i;
        offsetY = i2;
        view.setTranslationY((float) i2);
        return bounds;
    }
}
