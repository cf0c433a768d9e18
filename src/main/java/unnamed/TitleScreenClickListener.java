/*
 * Handles several title-screen buttons with one class: action 0 shows the random-puzzle dialog, 1
 * opens the folder list, and any other value opens game settings.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import org.moire.opensudoku.gui.fragments.RandomPuzzleDialogFragment;
import org.moire.opensudoku.gui.screen.GameSettingsActivity;
import org.moire.opensudoku.gui.screen.folder_list.FolderListActivity;
import org.moire.opensudoku.gui.screen.title.TitleScreenActivity;

public final class TitleScreenClickListener implements View.OnClickListener {
    public final byte action;
    public final TitleScreenActivity activity;

    public TitleScreenClickListener(TitleScreenActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TitleScreenActivity activity = this.activity;
        switch(this.action) {
            case 0: {
                RandomPuzzleDialogFragment fragment = new RandomPuzzleDialogFragment();
                fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
                return;
            }
            case 1: {
                activity.startActivity(new Intent(activity, FolderListActivity.class));
                return;
            }
            // Every action other than 0 and 1 lands here, so an unexpected value opens settings
            // and does not fail.
            default: {
                activity.startActivity(new Intent(activity, GameSettingsActivity.class));
                return;
            }
        }
    }
}
