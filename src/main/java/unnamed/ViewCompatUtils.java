/*
 * Static View helpers, most of which forward straight to platform getters and setters for tint,
 * transition name, elevation, Z and nested scrolling. The insets helpers rely on view tags:
 * dispatchWindowInsets calls a listener stored under the animation-callback tag.
 * setWindowInsetsListener wraps a compat listener and installs it unless a compat dispatch tag is
 * set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import org.moire.opensudoku.R;

public abstract class ViewCompatUtils {
    public static void dispatchWindowInsets(WindowInsets windowInsets, View view) {
        View.OnApplyWindowInsetsListener listener =
                (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (listener != null) {
            listener.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static InsetsCompat computeInsets(View view, InsetsCompat compat, Rect rect) {
        WindowInsets windowInsets = compat.toWindowInsets();
        if (windowInsets != null) {
            // The platform call fills rect with the insets this view consumes and returns the
            // rest, which is rewrapped for this view.
            return InsetsCompat.fromWindowInsets(view.computeSystemWindowInsets(windowInsets, rect), view);
        }
        // With no platform WindowInsets behind the compat object, rect is cleared and the compat
        // insets come back unchanged.
        rect.setEmpty();
        return compat;
    }

    public static ColorStateList getBackgroundTint(View view) {
        return view.getBackgroundTintList();
    }

    public static PorterDuff.Mode getBackgroundTintMode(View view) {
        return view.getBackgroundTintMode();
    }

    public static String getTransitionName(View view) {
        return view.getTransitionName();
    }

    public static float getElevationZ(View view) {
        return view.getZ();
    }

    public static void setBackgroundTint(View view, ColorStateList colorStateList) {
        view.setBackgroundTintList(colorStateList);
    }

    public static void setBackgroundTintMode(View view, PorterDuff.Mode mode) {
        view.setBackgroundTintMode(mode);
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static void setWindowInsetsListener(View view, OnApplyInsetsListener onApplyInsetsListener) {
        InsetsListenerWrapper wrapper = null;

        if (onApplyInsetsListener != null) {
            wrapper = new InsetsListenerWrapper(view, onApplyInsetsListener);
        }

        // Below API 30 the wrapper, or null to clear it, is also kept in a tag.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, wrapper);
        }

        // When a compat dispatch tag is present, the platform listener is left untouched.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) return;

        if (wrapper != null) {
            view.setOnApplyWindowInsetsListener(wrapper);
        } else {
            // With no compat listener, falls back to the listener stored under the
            // animation-callback tag, which may itself be null and so clear the listener.
            view.setOnApplyWindowInsetsListener(
                    (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback)
            );
        }
    }

    public static void setTransitionName(View view, String transitionName) {
        view.setTransitionName(transitionName);
    }

    public static void stopNestedScroll(View view) {
        view.stopNestedScroll();
    }
}
