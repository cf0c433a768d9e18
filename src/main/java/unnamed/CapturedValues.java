/*
 * Pairs one view with a mutable map from property name to value; the map starts empty.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

/**
 * The property values a transition captured for one view, by property name.
 */
public final class CapturedValues {
    public final View view;
    public final HashMap<String, Object> values = new HashMap<>();

    public CapturedValues(View view) {
        this.view = view;
    }
}
