/*
 * Resolves colors from the current theme for AppCompat widgets. resolveColor and
 * resolveColorStateList read one attribute by writing its id into the shared tmpStateSet array
 * before obtainStyledAttributes. resolveDisabledColor combines the two: a stateful ColorStateList
 * gives its disabled color, and otherwise the plain color's alpha is scaled by the theme's
 * disabledAlpha. checkAppCompatTheme logs an error when the theme lacks a required attribute from
 * themeAttrs. Every TypedArray is recycled in a finally block.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {
    /**
     * Per-thread TypedValue reused by resolveDisabledColor so each call does not allocate one.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();
    /**
     * The negated enabled attribute matches the not-enabled state.
     */
    public static final int[] DISABLED_STATE_SET = new int[] {-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = new int[] {android.R.attr.state_focused};
    public static final int[] PRESSED_STATE_SET = new int[] {android.R.attr.state_pressed};
    public static final int[] CHECKED_STATE_SET;

    public static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * One-slot array holding the attribute id passed to obtainStyledAttributes. Slot 0 is
     * overwritten by each call.
     */
    public static final int[] tmpStateSet;

    public static void checkAppCompatTheme(View v, Context context) {
        TypedArray a = context.obtainStyledAttributes(StyleableIds.themeAttrs);

        try {
            if (!a.hasValue(117)) {
                Log.e("ThemeUtils", "View " + v.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }

    public static int resolveDisabledColor(Context context, int colorAttr) {
        ColorStateList disabledCsl = resolveColorStateList(context, colorAttr);
        if (disabledCsl != null && disabledCsl.isStateful()) {
            // If we have a ColorStateList for the attribute, choose the default
            // value for the DISABLED state
            return disabledCsl.getColorForState(DISABLED_STATE_SET, disabledCsl.getDefaultColor());
        } else {
            // Otherwise, we'll use the normal themed color and modulate the alpha

            // First, get the 'disabled alpha' from the theme
            TypedValue tv = (TypedValue)typedValueCache.get();
            if(tv == null) {
                tv = new TypedValue();
                typedValueCache.set(tv);
            }
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
            final float disabledAlpha = tv.getFloat();

            // Now get the theme's normal color for the supplied colorAttr
            final int color = resolveColor(context, colorAttr);
            // Example: color alpha 255 and disabledAlpha 0.5 give round(127.5) = 128 as the new
            // alpha. RGB stays unchanged.
            return ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * disabledAlpha));
        }
    }

    public static int resolveColor(Context context, int colorAttr) {
        ThemeUtils.tmpStateSet[0] = colorAttr;

        TypedArray a = context.obtainStyledAttributes(null, tmpStateSet);

        try {
            // An attribute with no value yields 0.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(Context context, int colorAttr) {
        tmpStateSet[0] = colorAttr;
        TypedArray a = context.obtainStyledAttributes(null, tmpStateSet);

        try {
            if (a.hasValue(0)) {
                // A resource id is tried first through JobUtil.getColorStateList. With id 0 or a
                // null result, the array's own color state list is used.
                int id = a.getResourceId(0, 0);
                if (id != 0) {
                    ColorStateList csl = JobUtil.getColorStateList(context, id);
                    if (csl != null) {
                        return csl;
                    }
                }
            }

            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

    static {
        CHECKED_STATE_SET = new int[] {android.R.attr.state_checked};
        tmpStateSet = new int[1];
    }
}
