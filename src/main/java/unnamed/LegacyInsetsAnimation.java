/*
 * Holds one animation's fixed type mask, interpolator and duration, together with a mutable raw
 * fraction that the driver advances. getInterpolatedFraction maps that fraction through the curve.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * An insets animation below API 30, where LegacyInsetsListener moves the fraction itself.
 */
public final class LegacyInsetsAnimation extends InsetsAnimationImpl {
    // Eases out with a small overshoot, as the platform shows the IME.
    public static final PathInterpolator PATH_INTERPOLATOR = new PathInterpolator(0f, 1.1f, 0f, 1f);

    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;
    /**
     * Raw linear progress, which starts at 0.
     */
    public float fraction;

    public LegacyInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    @Override
    public int getTypeMask() {
        return typeMask;
    }

    @Override
    public float getInterpolatedFraction() {
        // A null interpolator makes the animation linear; for example, a raw 0.5 reads back as
        // 0.5.
        return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
    }
}
