/*
 * Writes into an AtomicBoolean that its creator holds, so another thread can read whether the IME
 * is controllable without locking.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records whether the IME insets (type 8) are controllable; the controller calls it at once when added.
 */
public final class InsetsChangedListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeControllable;

    public InsetsChangedListener(AtomicBoolean imeControllable) {
        this.imeControllable = imeControllable;
    }

    @Override
    public void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // Tests only bit 8 and ignores every other type. For example, mask 9 stores true and mask
        // 1 stores false.
        imeControllable.set((typeMask & 8) != 0);
    }
}
