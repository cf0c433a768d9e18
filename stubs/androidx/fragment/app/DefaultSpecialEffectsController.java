// Stand-in for AndroidX fragment's default special-effects controller: only its special-effects info, an operation
// with the signal that cancels its effect.
package androidx.fragment.app;

import unnamed.CancellationToken;

public class DefaultSpecialEffectsController {
    public static class SpecialEffectsInfo {
        public final SpecialEffectsController.Operation operation;
        public final CancellationToken signal;

        public SpecialEffectsInfo(SpecialEffectsController.Operation operation, CancellationToken signal) {
            this.operation = operation;
            this.signal = signal;
        }
    }
}
