package unnamed;

/**
 * The one shared default instance (see DefaultInstances).
 */
public final class SharedInstance {
}
