package unnamed;

/**
 * Colour arithmetic on packed ARGB ints.
 */
public final class ColorUtils {
    /** The colour with its alpha replaced; alpha runs 0 to 255. */
    public static int setAlphaComponent(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
