/*
 * Binds an action mode wrapper to the fixed host whose views show the mode.
 */
package unnamed;

/**
 * An action mode's callback wrapper, bound to the host that shows the mode.
 */
public final class ActionModeWrapper {
    public final ActionModeHost host;

    public ActionModeWrapper(ActionModeHost host) {
        this.host = host;
    }
}
