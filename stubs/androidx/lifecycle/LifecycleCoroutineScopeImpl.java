// Stand-in for AndroidX's lifecycle coroutine scope: a scope that ends with its lifecycle.
package androidx.lifecycle;

import unnamed.LifecycleHandle;

public class LifecycleCoroutineScopeImpl {
    public final LifecycleHandle lifecycle;

    /**
     * Nothing ends the scope when the lifecycle is destroyed, unlike AndroidX.
     */
    public LifecycleCoroutineScopeImpl(LifecycleHandle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
