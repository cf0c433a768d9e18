/*
 * Handles a back press in one of two ways, fixed by the constructor used. For a FragmentManager it
 * first executes pending actions, then pops the back stack or passes the press to the dispatcher.
 * For a PuzzleEditActivity it finishes editing.
 */
package unnamed;

import org.moire.opensudoku.gui.screen.puzzle_edit.PuzzleEditActivity;

public final class BackPressedCallback extends BackCallback {
    public final Object target;
    public final byte kind;

    public BackPressedCallback(androidx.fragment.app.FragmentManager fragmentManager) {
        // This variant starts disabled; the editor variant below starts enabled.
        super(false);
        kind = 0;
        this.target = fragmentManager;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0:
                androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) target;
                fragmentManager.execPendingActions(true);
                if (fragmentManager.mOnBackPressedCallback.enabled) {
                    fragmentManager.popBackStackImmediate();
                    return;
                } else {
                    // The manager's own callback is disabled here, so the press goes to its back
                    // dispatcher.
                    fragmentManager.mOnBackPressedDispatcher.onBackPressed();
                    return;
                }
            default:
                ((PuzzleEditActivity) target).finishEditing(true);
                return;
        }
    }

    public BackPressedCallback(PuzzleEditActivity puzzleEditActivity) {
        super(true);
        kind = 1;
        this.target = puzzleEditActivity;
    }
}
