/*
 * Stateless helpers: cancelling a job with its default JobCancellation, null-safe equality, the
 * lateinit error and themed colour lookup.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Static helpers the app's jobs and views share.
 */
public final class JobUtil {
    /** Cancels job with the default cancellation. */
    public static void cancel(JobHandle job) {
        job.cancel(null);
    }

    /** Null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, a null first and a non-null second are not, and equals is only ever
        // called on a non-null first.
        return first == null ? second == null : first.equals(second);
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitializedProperty(String propertyName) {
        // Always throws; it never returns normally.
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** The colour state list of a colour or selector resource, themed by the context. */
    public static ColorStateList getColorStateList(Context context, int id) {
        // The context's theme resolves attribute references inside a selector, and an unknown id
        // throws Resources.NotFoundException.
        return context.getColorStateList(id);
    }
}
