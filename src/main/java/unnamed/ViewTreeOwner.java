/*
 * A single accessor for the back-pressed dispatcher, through which views route back presses.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Owner of the back-pressed dispatcher that a view tree's views reach through their tag.
 */
public interface ViewTreeOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
