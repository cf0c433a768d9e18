package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Shared base whose kind tells its subclasses' roles apart, with static resource helpers. In the
 * text-helper role (kind 23) the base has no view: it keeps the enabled flag and passes
 * transformations and filters back unchanged; subclasses holding a text view do the work.
 */
public class ColorStateListLoader {
    public final byte kind;
    /** Text-helper role: the enabled flag of a helper with no view to update. */
    public boolean helperEnabled;

    public ColorStateListLoader(byte kind) {
        this.kind = kind;
    }

    /** A drawable resource themed by the context; throws NotFoundException for a missing one. */
    public static Drawable loadDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    public boolean isEnabled() {
        return helperEnabled;
    }

    public void setEnabled(boolean enabled) {
        helperEnabled = enabled;
    }

    /** Sets the flag the way the helper's own setEnabled does. */
    public void setEnabledInternal(boolean enabled) {
        setEnabled(enabled);
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        return wrapTransformation(method);
    }

    public TransformationMethod wrapTransformation(TransformationMethod method) {
        return method;
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return updateFilters(filters);
    }

    public InputFilter[] updateFilters(InputFilter[] filters) {
        return filters;
    }

    /** Turning all-caps on replaces the view's transformation, so it is wrapped again. */
    public void setAllCaps(boolean allCaps) {
        refreshTransformation(allCaps);
    }

    public void refreshTransformation(boolean allCaps) {
        if (allCaps) {
            setEnabledInternal(isEnabled());
        }
    }

    /**
     * As a grid alignment (kind 1 trailing, 2 centre, 3 baseline, others leading): where in a
     * view of viewSize its line falls, from the view's leading edge. Example: a 10px view gives
     * 0 leading, 10 trailing and 5 centred.
     */
    public int alignmentValue(View view, int viewSize, int layoutMode) {
        switch (this.kind) {
            case 1:
                return viewSize;
            case 2:
                return viewSize >> 1;
            case 3:
                return view.getBaseline();
            default:
                return 0;
        }
    }

    /** A lateinit property read before it was set. */
    public static void reportMissing(String propertyName) {
        JobUtil.throwUninitializedProperty(propertyName);
    }
}
