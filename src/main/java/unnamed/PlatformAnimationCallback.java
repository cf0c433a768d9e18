/*
 * Bridges the platform insets animation callback to a compat callback. Each platform animation is
 * wrapped once, when it is first seen, and that same wrapper is reused for every later step. The
 * compat side therefore sees one stable object per animation from prepare to end. onProgress wraps
 * the whole running list and converts the insets both ways. onEnd drops the wrapper, so the map
 * holds only animations that have not ended.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The platform callback (API 30 and up) that hands each step to an InsetsAnimationCallback, with
 * one InsetsAnimationHelper per platform animation.
 */
public final class PlatformAnimationCallback extends WindowInsetsAnimation.Callback {
    public final InsetsAnimationCallback callback;
    /**
     * Keyed by the platform object; an animation that never reaches onEnd stays in the map.
     */
    public final HashMap<WindowInsetsAnimation, InsetsAnimationHelper> animations = new HashMap<>();

    public PlatformAnimationCallback(InsetsAnimationCallback callback) {
        // Children get no callbacks of their own: the compat callback moves the view it is set on.
        super(DISPATCH_MODE_STOP);
        this.callback = callback;
    }

    public InsetsAnimationHelper getAnimation(WindowInsetsAnimation platform) {
        InsetsAnimationHelper animation = animations.get(platform);
        // Built on first use, so an animation first seen in onProgress still gets a helper.
        if (animation == null) {
            animation = new InsetsAnimationHelper(platform.getTypeMask(), platform.getInterpolator(), platform.getDurationMillis());
            // The helper reads the type and the live fraction through this wrapper.
            animation.animation = new PlatformInsetsAnimation(platform);
            animations.put(platform, animation);
        }
        return animation;
    }

    @Override
    public void onPrepare(WindowInsetsAnimation platform) {
        callback.onPrepare(getAnimation(platform));
    }

    @Override
    public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation platform, WindowInsetsAnimation.Bounds bounds) {
        // The bounds the compat callback returns become the platform's bounds for this animation.
        return callback.onStart(getAnimation(platform), new AnimationBounds(bounds)).toBounds();
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> running) {
        ArrayList<InsetsAnimationHelper> list = new ArrayList<>(running.size());
        for (WindowInsetsAnimation platform : running) {
            list.add(getAnimation(platform));
        }
        // No view is passed when converting; the insets the compat callback returns go back to the
        // platform.
        return callback.onProgress(InsetsCompat.fromWindowInsets(insets, null), list).toWindowInsets();
    }

    @Override
    public void onEnd(WindowInsetsAnimation platform) {
        callback.onEnd(getAnimation(platform));
        // Removed after the callback, so onEnd still receives the same helper as the earlier
        // steps.
        animations.remove(platform);
    }
}
