/*
 * An immutable bundle that ties an input method to its IMControlPanel, the Context it works in and
 * the PanelCallback it reports to; the constructor sets every field once.
 */
package unnamed;

import android.content.Context;

import org.moire.opensudoku.gui.inputmethod.IMControlPanel;

/** An input method of a control panel, with the callback its owner gave it. */
public final class InputMethodEntry {
    public final IMControlPanel controlPanel;
    public final Context context;
    public final PanelCallback callback;

    public InputMethodEntry(IMControlPanel controlPanel, Context context, PanelCallback callback) {
        this.controlPanel = controlPanel;
        this.context = context;
        this.callback = callback;
    }
}
