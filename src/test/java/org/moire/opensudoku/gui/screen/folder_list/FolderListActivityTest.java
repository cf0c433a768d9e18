/*
 * Goes through folder management starting from the title screen. It opens the folder list with the
 * intent the title's button starts and waits until the activity's model has a database. It then
 * adds a folder through the menu dialog, inserts two puzzles straight into the database, renames
 * the folder from its context menu, opens it and deletes it. The helpers submit dialogs found
 * through the fragment manager and read the list's rows as text. After every step the on-screen
 * rows are compared, so each action must refresh the list.
 */
package org.moire.opensudoku.gui.screen.folder_list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.screen.puzzle_list.PuzzleListActivity;
import org.moire.opensudoku.gui.screen.title.TitleScreenActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.PuzzleDatabase;

@RunWith(RobolectricTestRunner.class)
public class FolderListActivityTest {
    private FolderListActivity activity;

    /**
     * Each of the 20 rounds drains the main looper and sleeps 5 ms, so work finishing on other
     * threads can post its results and have them run.
     */
    private void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** The folder list's rows on screen: name and count of each. */
    private String shown() {
        ListView list = activity.findViewById(R.id.folder_list);
        StringBuilder text = new StringBuilder();
        // Only rows currently laid out as list children are read, so an empty list gives an empty
        // string.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            text.append(((TextView) row.findViewById(R.id.folder_name)).getText()).append(" / ")
                    .append(((TextView) row.findViewById(R.id.folder_info)).getText()).append(';');
        }
        return text.toString();
    }

    /** Submits the dialog just shown, with text for its input if it has one. */
    private void submit(String text) throws InterruptedException {
        idle();
        // The dialog is taken to be the first fragment in the manager, so this helper assumes only
        // one dialog fragment is present.
        AlertDialog dialog = (AlertDialog) ((android.app.DialogFragment) activity.getFragmentManager().getFragments().get(0)).getDialog();
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.text_input)).setText(text);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void contextItem(int id, int position) {
        activity.onContextItemSelected(new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                // The position is used both as position and as id, with no target view; the
                // activity picks the folder from this menu info.
                return new AdapterView.AdapterContextMenuInfo(null, position, position);
            }
        });
    }

    private long count(PuzzleDatabase db, String table) {
        return DatabaseUtils.queryNumEntries(db.database, table);
    }

    @Test
    public void foldersAreAddedRenamedAndDeletedWithTheirPuzzles() throws Exception {
        TitleScreenActivity title = Robolectric.setupActivity(TitleScreenActivity.class);
        title.findViewById(R.id.folder_list_button).performClick();
        Intent started = shadowOf(title).getNextStartedActivity();
        activity = Robolectric.buildActivity(FolderListActivity.class, started).setup().get();
        // The model's database appears asynchronously; the loop waits up to 200 idle rounds for
        // it.
        for (int i = 0; i < 200 && activity.model.database == null; i++) {
            idle();
        }
        idle();
        PuzzleDatabase db = activity.model.database;
        assertEquals("", shown());

        shadowOf(activity).clickMenuItem(R.id.add_folder);
        // The name is entered with spaces and a newline around it, and the row shows "Easy", so
        // the entered name is trimmed.
        submit("  Easy \n");
        assertEquals("Easy / 0 puzzles;", shown());

        long folderId = activity.folders.get(0).id;
        // These rows bypass the activity, so the count of 2 shows up only because the rename
        // refreshes the list.
        for (int i = 0; i < 2; i++) {
            ContentValues puzzle = new ContentValues();
            puzzle.put("folder_id", folderId);
            puzzle.put("cells_data", "0".repeat(81));
            db.database.insert("puzzles", null, puzzle);
        }
        contextItem(R.id.rename_folder, 0);
        submit("Hard");
        assertEquals("Hard / 2 puzzles;", shown());

        ((ListView) activity.findViewById(R.id.folder_list)).performItemClick(null, 0, folderId);
        // A row click starts PuzzleListActivity with the clicked folder's id as an extra, which
        // defaults to -1 when missing.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PuzzleListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(folderId, opened.getLongExtra(PuzzleListActivity.EXTRA_FOLDER_ID, -1));

        contextItem(R.id.delete_folder, 0);
        // The delete confirmation has no input field, hence null. Deleting the folder also deletes
        // its puzzles, leaving both tables empty.
        submit(null);
        assertEquals("", shown());
        assertEquals(0, count(db, "folders"));
        assertEquals(0, count(db, "puzzles"));
    }
}
