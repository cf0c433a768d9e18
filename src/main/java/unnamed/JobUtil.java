package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Static helpers the app's jobs and views share.
 */
public final class JobUtil {
    /** The colour state list of a colour or selector resource, themed by the context. */
    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
