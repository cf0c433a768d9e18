/*
 * Holds the one view an animation acts on.
 */
package unnamed;

import android.view.View;

/**
 * The view an AlphaScaleUpdateListener fades or scales.
 */
public final class AnimatedHolder {
    public final View view;

    public AnimatedHolder(View view) {
        this.view = view;
    }
}
