/*
 * Chooses which transition objects a fragment operation uses. When the operation's finalState is
 * 2, the reenter or enter transition is taken, with the overlap flag from the return or enter
 * getter. Any other state takes the return or exit transition and always allows overlap. isPop
 * decides between the pop variants and the forward ones, and hasSharedElements decides whether a
 * shared-element transition is kept at all. validateTransition then maps a transition object to
 * the adapter able to run it.
 */
package unnamed;

import android.transition.Transition;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController;

public final class FragmentTransitionInfo extends DefaultSpecialEffectsController.SpecialEffectsInfo {
    public final boolean allowOverlap;
    public final Object enterTransition;
    public final Object sharedTransition;

    public FragmentTransitionInfo(SpecialEffectsController.Operation operation, CancellationToken signal, boolean isPop, boolean hasSharedElements) {
        super(operation, signal);
        int state = operation.finalState;
        Fragment fragment = operation.fragment;
        // Only finalState 2 reads the enter-side getters; every other value takes the exit-side
        // branch.
        if(state == 2) {
            if(isPop) {
                this.enterTransition = fragment.getReenterTransition();
            }
            else {
                this.enterTransition = fragment.getEnterTransition();
            }

            if(isPop) {
                this.allowOverlap = fragment.getAllowReturnTransitionOverlap();
            }
            else {
                this.allowOverlap = fragment.getAllowEnterTransitionOverlap();
            }
        }
        else {
            if(isPop) {
                this.enterTransition = fragment.getReturnTransition();
            }
            else {
                this.enterTransition = fragment.getExitTransition();
            }

            // The fragment's overlap settings are read only for state 2; every other state allows
            // overlap.
            this.allowOverlap = true;
        }

        if(hasSharedElements) {
            if(isPop) {
                this.sharedTransition = fragment.getSharedElementReturnTransition();
                return;
            }

            this.sharedTransition = fragment.getSharedElementEnterTransition();
            return;
        }

        // Without shared elements the field is null, whatever isPop is.
        this.sharedTransition = null;
    }

    public final TransitionAdapter validateTransition(Object transition) {
        // A null transition has no adapter and is not an error.
        if(transition == null) {
            return null;
        }

        FrameworkTransitionAdapter framework = TransitionAdapters.framework;
        // The framework check comes first, so a framework Transition never reaches the AndroidX
        // adapter.
        if(transition instanceof Transition) {
            return framework;
        }

        TransitionAdapter androidx = TransitionAdapters.androidx;
        // TransitionAdapters.androidx may be null; then any non-framework object falls through to
        // the exception.
        if((androidx != null) && (androidx.canHandle(transition))) {
            return androidx;
        }

        throw new IllegalArgumentException("Transition " + transition + " for fragment " + this.operation.fragment + " is not a valid framework Transition or AndroidX Transition");
    }
}
