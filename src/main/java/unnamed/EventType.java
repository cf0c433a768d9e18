/*
 * Declared in the order a lifecycle passes through them, from creation to destruction.
 */
package unnamed;

/**
 * The lifecycle events an observer method can listen for.
 */
public enum EventType {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
}
