package org.moire.opensudoku.gui.screen.puzzle_edit;

import androidx.fragment.app.FragmentActivity;

/** The puzzle edit screen (its content comes with the edit screen). */
public class PuzzleEditActivity extends FragmentActivity {
    /** Leaves the screen; save tells the caller whether the edits are kept. */
    public void finishEditing(boolean save) {
        setResult(save ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
