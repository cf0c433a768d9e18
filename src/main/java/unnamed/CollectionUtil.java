package unnamed;

import android.graphics.Typeface;
import android.view.ViewGroup;

/**
 * Shared base of callbacks, with static helpers. A font callback overrides the font hooks; other
 * subclasses ignore fonts.
 */
public class CollectionUtil {
    /** Called with a requested font once it has loaded. */
    public void onFontRetrieved(Typeface typeface) {
        // a callback that does not wait for fonts ignores them
    }

    /** Called with the reason code when a requested font could not be loaded. */
    public void onFontRetrievalFailed(int reason) {
        // a callback that does not wait for fonts ignores them
    }

    /**
     * As a side sheet's edge delegate: the sheet sits at the right edge, so the margin of a
     * sibling laid out beside it is its right margin.
     */
    public void applyMargin(ViewGroup.MarginLayoutParams params, int margin) {
        params.rightMargin = margin;
    }
}
