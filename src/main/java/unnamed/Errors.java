package unnamed;

import android.util.Log;

/** Error reports. report logs and returns, so its callers go on with their fallback result. */
public final class Errors {
    public static void report(String message) {
        Log.e("Errors", message);
    }

    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }
}
