/*
 * Runs one of two deferred actions, chosen by kind, and casts first and second to types that
 * depend on that kind. Kind 0 deletes a folder and its puzzles from the database, refreshes the
 * folder list and returns Unit. Any other kind builds an InputMethodEntry from the owner's control
 * panel, the context and a new PanelCallback.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.moire.opensudoku.gui.fragments.DeleteFolderDialogFragment;
import org.moire.opensudoku.gui.inputmethod.IMControlPanel;
import org.moire.opensudoku.gui.screen.folder_list.FolderListActivity;

public final class ActionRunnable implements Initializer {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ActionRunnable(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                PuzzleDatabase db = (PuzzleDatabase) first;
                FolderListActivity activity = (FolderListActivity) second;
                // The folder id is read from a static field when invoke runs, not when the
                // runnable is built, so it must be set before then.
                long folderId = DeleteFolderDialogFragment.folderId;
                SQLiteDatabase database = db.database;
                // Puzzles with this folder id are removed first, then the folder row; both where
                // clauses embed the numeric id directly.
                database.delete("puzzles", PuzzleColumn.FOLDER_ID + "=" + folderId, null);
                database.delete("folders", FolderColumns.ID + "=" + folderId, null);
                activity.refreshFolders();
                return Unit.INSTANCE;
            default:
                Context context = (Context) first;
                ControlPanelOwner panelOwner = (ControlPanelOwner) second;
                IMControlPanel controlPanel = panelOwner.controlPanel;
                PanelCallback callback = new PanelCallback(panelOwner, (byte) 1);
                // getClass only forces a NullPointerException here if the panel is null, before
                // the panel is passed on.
                controlPanel.getClass();
                return new InputMethodEntry(controlPanel, context, callback);
        }
    }
}
