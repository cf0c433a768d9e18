/*
 * Margin layout params with a float weight and two flags, built from sizes, XML attributes or
 * other params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * One-entry attribute id array. No constructor shown here reads it.
     */
    public static final int[] WEIGHT_ATTRS = new int[]{16843137};
    public float weight;
    public boolean resolved;
    public boolean matched;

    public WeightedLayoutParams(int width) {
        // The height matches the parent. The weight starts at zero.
        super(width, MATCH_PARENT);
        this.weight = 0.0F;
    }

    public WeightedLayoutParams(int width, int height) {
        // Like the remaining constructors, leaves weight at its field default of 0 and both flags
        // false.
        super(width, height);
    }

    public WeightedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public WeightedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
