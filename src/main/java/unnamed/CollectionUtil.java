package unnamed;

import android.view.ViewGroup;

public class CollectionUtil {
    public CollectionUtil() {
    }

    /**
     * As a side sheet's edge delegate: the sheet sits at the right edge, so the margin of a
     * sibling laid out beside it is its right margin.
     */
    public void applyMargin(ViewGroup.MarginLayoutParams params, int margin) {
        params.rightMargin = margin;
    }
}
