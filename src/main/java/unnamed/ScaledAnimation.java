/*
 * Holds only the scale, which stays at 1 (normal speed) until something writes it.
 */
package unnamed;

/**
 * An animation that follows the system's animator duration scale (0 turns animations off);
 * DurationScaleListener keeps the scale in step with the setting.
 */
public final class ScaledAnimation {
    public float durationScale = 1f;
}
