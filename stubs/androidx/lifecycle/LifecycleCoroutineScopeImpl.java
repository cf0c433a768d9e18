// Stand-in for AndroidX's lifecycle coroutine scope: a scope that ends with its lifecycle (b).
package androidx.lifecycle;

import unnamed.LifecycleHandle;

public class LifecycleCoroutineScopeImpl {
    public final LifecycleHandle b;

    public LifecycleCoroutineScopeImpl(LifecycleHandle lifecycle) {
        this.b = lifecycle;
    }
}
