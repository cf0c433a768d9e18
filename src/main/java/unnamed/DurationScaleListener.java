/*
 * Copies each change in the animator duration scale into the durationScale field of the
 * ScaledAnimation held by the owner Flow.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final Flow owner;

    public DurationScaleListener(Flow owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(float scale) {
        var animation = (ScaledAnimation) owner.value;
        animation.durationScale = scale;
    }
}
