// Stand-in for AndroidX fragment's special-effects info: an operation with the signal that cancels its effect.
package androidx.fragment.app;

import unnamed.CancellationToken;

public class e {
    public final r a;
    public final CancellationToken b;

    public e(r operation, CancellationToken signal) {
        this.a = operation;
        this.b = signal;
    }
}
