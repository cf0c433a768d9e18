/*
 * Wraps a platform locale list built from comma-separated language tags; equality, hashing and
 * text are based on the wrapped list. A null or empty tag string returns one shared empty
 * instance.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {
    public static final LocaleListWrapper empty;

    static {
        // The shared empty instance is created once, when the class loads.
        empty = new LocaleListWrapper(new PlatformLocaleList(new LocaleList(new Locale[0])));
    }

    public final PlatformLocaleList localeList;

    public LocaleListWrapper(PlatformLocaleList localeList) {
        this.localeList = localeList;
    }

    public static LocaleListWrapper forTags(String tagList) {
        if (tagList == null || tagList.isEmpty()) {
            return empty;
        }
        // Limit -1 keeps trailing empty entries, so "en,fr," gives three tags rather than two.
        String[] tags = tagList.split(",", -1);
        int length = tags.length;
        Locale[] locales = new Locale[length];
        for (int i = 0; i < length; i++) {
            locales[i] = Locale.forLanguageTag(tags[i]);
        }
        return new LocaleListWrapper(new PlatformLocaleList(new LocaleList(locales)));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LocaleListWrapper) {
            return this.localeList.equals(((LocaleListWrapper) other).localeList);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.localeList.locales.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.locales.toString();
    }
}
