/*
 * Margin layout params extended with a mutable ViewHolder link. The three constructors mirror
 * MarginLayoutParams for code, XML inflation and conversion from other params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Layout params of a RecyclerView row, carrying the holder bound to it.
 */
public final class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Null until something binds a holder; none of the constructors sets it.
     */
    public ViewHolder holder;

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }

    public ItemLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
