/*
 * Only logs under the tag Coroutine, with the stack trace; nothing is rethrown or cancelled here.
 */
package unnamed;

import android.util.Log;

/**
 * Sees a coroutine's uncaught exception before the thread's handler does: it logs it.
 */
public final class ExceptionHandler {
    public void handleException(Throwable exception) {
        Log.e("Coroutine", "Uncaught exception in coroutine", exception);
    }
}
