/*
 * One method with no arguments and no result, so a lambda can implement it.
 */
package unnamed;

/** An action a click runs (ClickDispatcher kind 2). */
public interface ClickAction {
    void perform();
}
