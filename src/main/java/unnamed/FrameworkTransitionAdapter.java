/*
 * Binds TransitionAdapter to the platform Transition class by passing that class to the base
 * constructor, and adds nothing else.
 */
package unnamed;

import android.transition.Transition;

/**
 * The adapter for the platform's transitions.
 */
public final class FrameworkTransitionAdapter extends TransitionAdapter {
    public FrameworkTransitionAdapter() {
        super(Transition.class);
    }
}
