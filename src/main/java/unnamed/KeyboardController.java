/*
 * A single-method interface that takes no arguments.
 */
package unnamed;

/** Hides the soft keyboard of the view it was made for. */
public interface KeyboardController {
    void hideKeyboard();
}
