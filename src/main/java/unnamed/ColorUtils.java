/*
 * Static helpers on packed ARGB ints: replacing alpha, reading luminance through the platform
 * Color class, and turning HSL into an opaque RGB colour by the chroma and hue-sector method.
 */
package unnamed;

import android.graphics.Color;

/**
 * Colour arithmetic on packed ARGB ints.
 */
public final class ColorUtils {
    /** The colour with its alpha replaced; alpha runs 0 to 255. */
    public static int setAlphaComponent(int color, int alpha) {
        // Clears the top byte, then shifts alpha into it: 0xFF336699 with alpha 128 gives
        // 0x80336699. Only the low 8 bits of alpha survive the shift.
        return (color & 0x00ffffff) | (alpha << 24);
    }

    public static double luminance(int color) {
        return Color.luminance(color);
    }

    /** hsl holds hue 0-360, saturation and lightness 0-1; gives an opaque colour. */
    public static int fromHsl(float[] hsl) {
        float h = hsl[0];
        float s = hsl[1];
        float l = hsl[2];
        // Chroma c, lightness offset m and second component x; for hsl (120, 1, 0.5) this gives c
        // = 1, m = 0, x = 0 and sector 2, which is pure green 0xFF00FF00.
        float c = (1f - Math.abs(2f * l - 1f)) * s;
        float m = l - 0.5f * c;
        float x = c * (1f - Math.abs((h / 60f % 2f) - 1f));
        int sector = (int) h / 60;
        float r;
        float g;
        float b;
        switch (sector) {
            case 0: r = c; g = x; b = 0; break;
            case 1: r = x; g = c; b = 0; break;
            case 2: r = 0; g = c; b = x; break;
            case 3: r = 0; g = x; b = c; break;
            case 4: r = x; g = 0; b = c; break;
            // Sector 5 lands here, and so does hue 360 (sector 6); at 360 x is 0, so the result is
            // red again.
            default: r = c; g = 0; b = x; break;
        }
        return Color.rgb(Math.round((r + m) * 255), Math.round((g + m) * 255), Math.round((b + m) * 255));
    }
}
