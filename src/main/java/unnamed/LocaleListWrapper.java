package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {
    public static final LocaleListWrapper empty;

    static {
        LocaleList create = new LocaleList(new Locale[0]);
        empty = new LocaleListWrapper(new PlatformLocaleList(create));
    }

    public final PlatformLocaleList localeList;

    public LocaleListWrapper(PlatformLocaleList localeList) {
        this.localeList = localeList;
    }

    /**
     * Null or empty input gives the shared empty instance. Limit -1 keeps trailing empty segments,
     * so "en," yields two tags.
     */
    public static LocaleListWrapper forTags(String str) {
        if (str == null || str.isEmpty()) {
            return empty;
        }
        String[] split = str.split(",", -1);
        int length = split.length;
        Locale[] localeArr = new Locale[length];
        for (int i = 0; i < length; i++) {
            int flags = LocaleHelper.flags;
            localeArr[i] = Locale.forLanguageTag(split[i]);
        }
        return new LocaleListWrapper(new PlatformLocaleList(new LocaleList(localeArr)));
    }

    /**
     * Two wrappers are equal only when their wrapped lists are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LocaleListWrapper) {
            return this.localeList.equals(((LocaleListWrapper) obj).localeList);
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
