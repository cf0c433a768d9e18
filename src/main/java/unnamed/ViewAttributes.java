/*
 * Forwards to View.saveAttributeDataForStyleable, which exists only from API level 29. It passes
 * the caller's default style attribute and always 0 as the default style resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * View attribute calls.
 */
public final class ViewAttributes {
    /** Keeps the attributes a view was styled from, for the layout inspector. */
    public static void saveAttributeDataForStyleable(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray t, int defStyleAttr) {
        view.saveAttributeDataForStyleable(context, styleable, attrs, t, defStyleAttr, 0);
    }
}
