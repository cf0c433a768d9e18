/*
 * Wraps a LocaleList so that equality and hashing both follow the list's own, keeping them
 * consistent for use as keys.
 */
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
    public boolean equals(Object other) {
        return other instanceof PlatformLocaleList && locales.equals(((PlatformLocaleList) other).locales);
    }

    @Override
    public int hashCode() {
        return locales.hashCode();
    }
}
