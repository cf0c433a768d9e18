/*
 * Math.round rounds halves upward, so lerp(0, 3, 0.5f) is 2.
 */
package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    /**
     * The int fraction of the way from start to end, rounded: lerp(100, 0, 0.25f) is 75.
     */
    public static int lerp(int start, int end, float fraction) {
        return start + Math.round(fraction * (end - start));
    }
}
