/*
 * Marks a CursorReader chain as failed: filter hands back this same object, so any later checks
 * are skipped. getData then reacts to the failure according to mode instead of giving the value.
 */
package unnamed;

import android.util.Log;

/**
 * A value that failed a check, with the failed check's message. Mode 1 (strict) throws when the
 * value is asked for, mode 2 logs the message and gives null, mode 3 (quiet) gives null.
 */
public final class FilterFailure extends CursorReader {
    public final Object data;
    public final String message;
    public final CommandKey source;
    public final int mode;

    public FilterFailure(Object data, String message, CommandKey source, int mode) {
        super(0);
        this.data = data;
        this.message = message;
        this.source = source;
        this.mode = mode;
    }

    /** Already failed: further checks change nothing. */
    @Override
    public CursorReader filter(String message, Consumer predicate) {
        // Keeping the first failure means the message reported is that of the first check that
        // failed.
        return this;
    }

    @Override
    public Object getData() {
        if (mode == 1) {
            throw new IllegalStateException(message + " (value: " + data + ")");
        }
        if (mode == 2) {
            Log.d("FilterFailure", message + " (value: " + data + ")");
        }
        // Any mode other than 1 and 2, such as 3, reaches here silently.
        return null;
    }
}
