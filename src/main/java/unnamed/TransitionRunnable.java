package unnamed;

import androidx.fragment.app.Fragment;

// Fetches the enter transition callback of the fragment chosen by reverse.
public final class TransitionRunnable implements Runnable {
    public final androidx.fragment.app.r first;
    public final androidx.fragment.app.r second;
    public final boolean reverse;

    public TransitionRunnable(androidx.fragment.app.r first, androidx.fragment.app.r second, boolean reverse, IndexedMap map) {
        this.first = first;
        this.second = second;
        this.reverse = reverse;
    }

    @Override
    public final void run() {
        // Both fragments are read before branching, so first and second must be non-null even
        // though only one is used.
        Fragment firstFragment = first.c;
        Fragment secondFragment = second.c;
        TransitionAdapter ti = TransitionAdapters.framework;
        if (reverse) {
            secondFragment.getEnterTransitionCallback();
        } else {
            firstFragment.getEnterTransitionCallback();
        }
    }
}
