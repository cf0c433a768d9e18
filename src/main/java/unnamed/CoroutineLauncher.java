/*
 * Builds a standalone coroutine from the scope's context, makes a frame of the block bound to it,
 * and resumes that frame through its dispatcher with Unit, so the block starts without the caller
 * waiting.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CoroutineLauncher {
    /**
     * Starts block on the scope's dispatcher (the default pool when it has none) and returns its
     * job at once. Mask bit 1 drops context, as when the caller left it out.
     */
    public static JobHandle launch(TaskScope scope, CoroutineContext context, ContinuationLambda block, int mask) {
        CoroutineContext newContext = scope.getContext();
        // Mask bit 1 or a null context keeps the scope's context alone; otherwise the given
        // context wins on shared keys.
        if ((mask & 1) == 0 && context != null) {
            newContext = newContext.plus(context);
        }
        // Adds the default dispatcher only when neither the scope nor the argument supplied one.
        if (newContext.get(CoroutineDispatcher.KEY) == null) {
            newContext = newContext.plus(DispatcherImpl.instance);
        }
        StandaloneCoroutine coroutine = new StandaloneCoroutine(newContext);
        ContinuationUtils.resumeCancellable(
                ContinuationUtils.intercepted(block.create(coroutine, coroutine)), Unit.INSTANCE);
        return coroutine;
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
