package unnamed;

import android.graphics.Typeface;

/**
 * Shared base of callbacks, with static helpers. A font callback overrides the font hooks; other
 * subclasses ignore fonts.
 */
public abstract class CollectionUtil {
    /** Called with a requested font once it has loaded. */
    public void onFontRetrieved(Typeface typeface) {
        // a callback that does not wait for fonts ignores them
    }

    /** Called with the reason code when a requested font could not be loaded. */
    public void onFontRetrievalFailed(int reason) {
        // a callback that does not wait for fonts ignores them
    }
}
