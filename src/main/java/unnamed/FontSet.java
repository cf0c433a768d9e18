/*
 * Maps digits 1 to 9 to display symbols and carries a drawing scale and the widest symbol. Callers
 * size text by maxChar so that every symbol fits.
 */
package unnamed;

/**
 * The symbols the boards and keypad show for the digits 1 to 9, how large they are drawn against a
 * cell, and the widest of them, which sizes the text so that every symbol fits.
 */
public final class FontSet {
    public final String symbols;
    public final float scalingMultiplier;
    public final char maxChar;

    public FontSet(String symbols, float scalingMultiplier, char maxChar) {
        this.symbols = symbols;
        this.scalingMultiplier = scalingMultiplier;
        this.maxChar = maxChar;
    }

    public String getSymbol(int digit) {
        // Digit 1 maps to index 0 and digit 9 to index 8. A digit of 0, or one beyond the length
        // of symbols, throws StringIndexOutOfBoundsException.
        return String.valueOf(symbols.charAt(digit - 1));
    }

    public float getScalingMultiplier() {
        return scalingMultiplier;
    }
}
