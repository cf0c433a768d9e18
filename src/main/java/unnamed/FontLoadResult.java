/*
 * Holds one font request's outcome. The typeface constructor always sets result 0, and the code
 * constructor always leaves the typeface null.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Outcome of a font request: the typeface with result 0, or no typeface and a failure code.
 */
public final class FontLoadResult {
    public final Typeface typeface;
    public final int result;

    public FontLoadResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public FontLoadResult(int result) {
        this.typeface = null;
        this.result = result;
    }
}
