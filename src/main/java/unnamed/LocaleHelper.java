package unnamed;

/**
 * Language-tag helper state read before tags are parsed: no parse flags, Locale.forLanguageTag
 * takes none.
 */
public final class LocaleHelper {
    public static final int flags = 0;
}
