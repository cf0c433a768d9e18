/*
 * Exposes a public panel field that the input method entries read.
 */
package unnamed;

import org.moire.opensudoku.gui.inputmethod.IMControlPanel;

/** What holds the play screen's control panel, for the input method entries made for it. */
public class ControlPanelOwner {
    public IMControlPanel controlPanel;
}
