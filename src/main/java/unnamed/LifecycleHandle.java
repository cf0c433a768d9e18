/*
 * Declares only observer registration, with the observer typed as Object.
 */
package unnamed;

/** A lifecycle: its observers are told of its state changes. */
public abstract class LifecycleHandle {
    public abstract void addObserver(Object observer);
}
