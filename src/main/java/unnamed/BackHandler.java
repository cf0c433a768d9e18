/*
 * Declares the single call a view receives when back is invoked.
 */
package unnamed;

/**
 * A view that handles the back gesture itself, through BackCallbackHelper.
 */
public interface BackHandler {
    void handleBackInvoked();
}
