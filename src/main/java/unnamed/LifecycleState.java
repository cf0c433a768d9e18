/*
 * Declaration order sets the ordinals, so reordering the constants changes their ranking.
 */
package unnamed;

/** A lifecycle's states in the order they are reached; DESTROYED is before all. */
public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
