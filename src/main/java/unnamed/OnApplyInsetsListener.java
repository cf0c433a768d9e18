/*
 * A single-method interface, so a lambda can serve as the listener.
 */
package unnamed;

import android.view.View;

/**
 * Takes a view's insets and returns what is left for its children.
 */
public interface OnApplyInsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
