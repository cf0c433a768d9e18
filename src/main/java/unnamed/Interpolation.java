/*
 * Stateless linear interpolation; a fraction outside 0..1 extrapolates.
 */
package unnamed;

public final class Interpolation {
    /** The value fraction of the way from start to end. */
    public static float lerp(float start, float end, float fraction) {
        // For example, lerp(10, 20, 0.25) gives 10 + 0.25 * 10 = 12.5.
        return start + fraction * (end - start);
    }
}
