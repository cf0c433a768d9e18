package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * The animators started on views, by view; a view that goes away takes its entry with it.
 */
public abstract class ViewRegistry {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();
}
