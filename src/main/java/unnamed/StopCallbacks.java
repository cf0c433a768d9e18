/*
 * Three hooks that take no arguments, so whatever an implementer needs to know about the animation
 * it must track itself.
 */
package unnamed;

/**
 * Listener of a view's visibility animation: onStop when it starts, onFinish when it ends,
 * markStopped when it is cancelled.
 */
public interface StopCallbacks {
    void onStop();

    void onFinish();

    void markStopped();
}
