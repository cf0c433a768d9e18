/*
 * Turns a FontLoadResult into a call on the font callback, posted to the given handler. Result 0
 * reports the typeface, and any other code reports failure.
 */
package unnamed;

import android.os.Handler;

/**
 * Passes a font request's outcome to a font callback on the callback's handler.
 */
public final class FontCallbackHandler {
    public final CollectionUtil callback;
    public final Handler handler;

    public FontCallbackHandler(CollectionUtil callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public void onResult(FontLoadResult result) {
        if (result.result == 0) {
            // Posting runs the callback on the handler's thread rather than on the thread that
            // delivered the result.
            handler.post(() -> callback.onFontRetrieved(result.typeface));
        } else {
            handler.post(() -> callback.onFontRetrievalFailed(result.result));
        }
    }
}
