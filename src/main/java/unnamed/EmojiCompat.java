/*
 * get throws IllegalStateException while instance is null, so a caller has to test instance before
 * calling it. An instance loads nothing: getLoadState always returns 3, process hands back the
 * very same text whatever start and end are, and registerInitCallback keeps no callback and calls
 * none.
 */
package unnamed;

/**
 * Emoji support as its callers ask for it: the configured instance and its load state (0 loading,
 * 1 loaded, 2 failed, 3 not started). Nothing in the app configures or loads it, so the text stays
 * as it is.
 */
public final class EmojiCompat {
    /** The configured instance, null until one is set. */
    public static volatile EmojiCompat instance;

    /** The configured instance. */
    public static EmojiCompat get() {
        EmojiCompat compat = instance;
        if (compat == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return compat;
    }

    /** The load state: no load is ever started. */
    public int getLoadState() {
        return 3;
    }

    /** With no emoji font loaded, the text is returned unchanged. */
    public CharSequence process(CharSequence text, int start, int end) {
        return text;
    }

    /** The callback would run once loaded; no load is ever started. */
    public void registerInitCallback(InitCallback callback) {
    }
}
