/*
 * Adapts a platform animation to InsetsAnimationImpl by delegating every read. Nothing is copied,
 * so each read reflects the platform's current state.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

/**
 * A platform insets animation (API 30 and up); its fraction is read live.
 */
public final class PlatformInsetsAnimation extends InsetsAnimationImpl {
    public final WindowInsetsAnimation animation;

    public PlatformInsetsAnimation(WindowInsetsAnimation animation) {
        this.animation = animation;
    }

    @Override
    public int getTypeMask() {
        return animation.getTypeMask();
    }

    @Override
    public float getInterpolatedFraction() {
        // Changes from frame to frame as the platform animation runs.
        return animation.getInterpolatedFraction();
    }
}
