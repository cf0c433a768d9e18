package unnamed;

import android.os.LocaleList;

/**
 * Holds a platform LocaleList; equal when the held lists are equal.
 */
public final class PlatformLocaleList {
    public final LocaleList locales;

    public PlatformLocaleList(LocaleList locales) {
        this.locales = locales;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PlatformLocaleList && locales.equals(((PlatformLocaleList) obj).locales);
    }

    @Override
    public int hashCode() {
        return locales.hashCode();
    }
}
