package unnamed;

/**
 * An animation whose duration follows the system's animator duration scale (0 turns it off).
 */
public final class ScaledAnimation {
    public float durationScale = 1f;

    /** The given duration under the current scale. */
    public long scaledDuration(long durationMillis) {
        return (long) (durationMillis * durationScale);
    }
}
