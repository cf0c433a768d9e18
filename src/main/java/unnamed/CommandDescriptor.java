package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Styled attributes read for a view, with colour lists loaded through their resources.
 */
public final class CommandDescriptor {
    public Context context;
    public TypedArray typedArray;

    public CommandDescriptor(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static CommandDescriptor obtain(int defStyleAttr, int defStyleRes, Context context, AttributeSet set, int[] attrs) {
        return new CommandDescriptor(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    /** A colour-list resource is loaded themed by the context; a plain colour comes from the array. */
    public ColorStateList getColorStateList(int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList list = JobUtil.getColorStateList(context, resId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public void recycle() {
        typedArray.recycle();
    }
}
