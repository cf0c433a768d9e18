/*
 * Wraps the weight-and-italic Typeface.create overload, which exists only from API level 28.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Typeface calls added in API 28.
 */
public final class TypefaceApi28 {
    public static Typeface create(Typeface family, int weight, boolean italic) {
        return Typeface.create(family, weight, italic);
    }
}
