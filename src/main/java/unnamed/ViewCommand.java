/*
 * A single-method action on a view that returns a boolean result.
 */
package unnamed;

import android.view.View;

/** An action run on a view, e.g. the swipe-dismiss accessibility action. */
public interface ViewCommand {
    boolean swipeOut(View view);
}
