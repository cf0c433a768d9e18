/*
 * Keeps an insets animation's two ends as InsetsValues and converts both ways with the platform
 * WindowInsetsAnimation.Bounds.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

/**
 * The insets an animation moves between: lower at the hidden end, upper at the shown end.
 */
public final class AnimationBounds {
    public final InsetsValues lower;
    public final InsetsValues upper;

    public AnimationBounds(InsetsValues lower, InsetsValues upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public AnimationBounds(WindowInsetsAnimation.Bounds bounds) {
        Insets lowerBound = bounds.getLowerBound();
        Insets upperBound = bounds.getUpperBound();
        // Each side is copied one by one, so a bound of left 0, top 24, right 0, bottom 48 becomes
        // InsetsValues(0, 24, 0, 48).
        lower = new InsetsValues(lowerBound.left, lowerBound.top, lowerBound.right, lowerBound.bottom);
        upper = new InsetsValues(upperBound.left, upperBound.top, upperBound.right, upperBound.bottom);
    }

    public WindowInsetsAnimation.Bounds toBounds() {
        // Rebuilds Insets from the same four sides in the same order, so a platform Bounds
        // converted in and back gives equal insets.
        return InsetsApiHelper.createBounds(Insets.of(lower.left, lower.top, lower.right, lower.bottom),
                Insets.of(upper.left, upper.top, upper.right, upper.bottom));
    }
}
