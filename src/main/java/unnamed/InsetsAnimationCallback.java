/*
 * An abstract listener that an insets animation driver calls in a fixed order; onProgress may
 * return adjusted insets.
 */
package unnamed;

import java.util.List;

/**
 * Receives the steps of an insets animation: prepare before layout, start after it, progress on
 * each frame, end.
 */
public abstract class InsetsAnimationCallback {
    public abstract void onPrepare(InsetsAnimationHelper animation);

    /**
     * Returns the AnimationBounds that the animation goes on with.
     */
    public abstract AnimationBounds onStart(InsetsAnimationHelper animation, AnimationBounds bounds);

    /** runningAnimations holds the InsetsAnimationHelper of every animation now running. */
    public abstract InsetsCompat onProgress(InsetsCompat insets, List runningAnimations);

    public abstract void onEnd(InsetsAnimationHelper animation);
}
