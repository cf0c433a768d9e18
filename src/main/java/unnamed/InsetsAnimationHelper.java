/*
 * Chooses an insets animation implementation by platform level. From Android R onward it wraps the
 * framework animation; below R it uses a legacy one built from the same type mask, interpolator
 * and duration. setAnimationCallback makes the same split for callbacks.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import org.moire.opensudoku.R;

public final class InsetsAnimationHelper {
    public InsetsAnimationImpl animation;

    public InsetsAnimationHelper(int typeMask, Interpolator interpolator, long durationMillis) {
        InsetsAnimationImpl impl;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            impl = new PlatformInsetsAnimation(InsetsApiHelper.createAnimation(typeMask, interpolator, durationMillis));
        } else {
            impl = new LegacyInsetsAnimation(typeMask, interpolator, durationMillis);
        }
        animation = impl;
    }

    public static void setAnimationCallback(View view, InsetsAnimationCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.setWindowInsetsAnimationCallback(new PlatformAnimationCallback(callback));
            return;
        }
        PathInterpolator pathInterpolator = LegacyInsetsAnimation.PATH_INTERPOLATOR;
        LegacyInsetsListener compatInsetsListener = new LegacyInsetsListener(view, callback);
        // Below R the listener is kept as a view tag. It becomes the apply-insets listener only
        // when neither the compat dispatch tag nor the apply-listener tag is set, so an existing
        // listener is not replaced.
        view.setTag(R.id.tag_window_insets_animation_callback, compatInsetsListener);
        if (view.getTag(R.id.tag_compat_insets_dispatch) == null && view.getTag(R.id.tag_on_apply_window_listener) == null) {
            view.setOnApplyWindowInsetsListener(compatInsetsListener);
        }
    }
}
