/*
 * Holds mutable font state in public fields, which subclasses and callers read and write directly.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * A text view's font state: the style to apply, the loaded font, and whether an asynchronous font
 * load is still awaited.
 */
public abstract class TypefaceFactory {
    public int style;
    public Typeface typeface;
    public boolean asyncFontPending;
}
