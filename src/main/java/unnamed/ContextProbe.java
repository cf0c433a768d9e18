package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import org.moire.opensudoku.R;

// One function class; kind selects which probe runs.
public final class ContextProbe extends Lambda implements Consumer {
    public static final ContextProbe castFilter = new ContextProbe(1, (byte) 0);
    public static final ContextProbe darkModeCheck = new ContextProbe(1, (byte) 1);
    public static final ContextProbe backPressedOwner = new ContextProbe(1, (byte) 2);

    public final byte kind;

    public ContextProbe(int arity, byte kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object ctx) {
        switch (kind) {
            case 0: { // narrow a context element to a dispatcher
                CoroutineContext element = (CoroutineContext) ctx;
                // Returns null instead of throwing when the element is some other kind.
                return element instanceof CoroutineDispatcher ? element : null;
            }
            case 1: { // dark mode check on Resources
                Resources res = (Resources) ctx;
                // "Night off" and "undefined" both give false.
                int nightMode = res.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                return nightMode == Configuration.UI_MODE_NIGHT_YES;
            }
            // Every kind other than 0 and 1 lands here, not only kind 2.
            default: { // owner stored in the view's back-pressed dispatcher tag
                View view = (View) ctx;
                Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                // Null when no tag is set or the tag holds another type.
                return tag instanceof ViewTreeOwner ? tag : null;
            }
        }
    }
}
