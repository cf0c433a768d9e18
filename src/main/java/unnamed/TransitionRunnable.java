/*
 * When run, calls getEnterTransitionCallback on the second operation's fragment if reverse is set,
 * and otherwise on the first's. The returned callback is not stored.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController;

// Fetches the enter transition callback of the fragment chosen by reverse.
public final class TransitionRunnable implements Runnable {
    public final SpecialEffectsController.Operation first;
    public final SpecialEffectsController.Operation second;
    public final boolean reverse;

    public TransitionRunnable(SpecialEffectsController.Operation first, SpecialEffectsController.Operation second, boolean reverse, IndexedMap map) {
        this.first = first;
        this.second = second;
        this.reverse = reverse;
    }

    @Override
    public final void run() {
        // Both operations are dereferenced before the branch, so neither may be null even though
        // only one fragment is used.
        Fragment firstFragment = first.fragment;
        Fragment secondFragment = second.fragment;
        if (reverse) {
            secondFragment.getEnterTransitionCallback();
        } else {
            firstFragment.getEnterTransitionCallback();
        }
    }
}
