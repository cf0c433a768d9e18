/*
 * Lists one folder's puzzles and routes the actions on them. The filter and sorter read the shared
 * preferences. The PuzzleViewModel sits in the view model store, so its database outlives a
 * configuration change. Every resume reloads the list through loadDatabase with PuzzleListAction
 * kind 2, so changes made while playing or editing show on return. The options menu stays disabled
 * until listReady is set. Row actions all use contextPuzzleId, and each dialog gets its target
 * through a static field set just before it is shown.
 */
package org.moire.opensudoku.gui.screen.puzzle_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.fragments.CopyToClpDialogFragment;
import org.moire.opensudoku.gui.fragments.DeletePuzzleDialogFragment;
import org.moire.opensudoku.gui.fragments.EditUserNoteDialogFragment;
import org.moire.opensudoku.gui.fragments.FilterDialogFragment;
import org.moire.opensudoku.gui.fragments.ResetAllDialogFragment;
import org.moire.opensudoku.gui.fragments.ResetPuzzleDialogFragment;
import org.moire.opensudoku.gui.fragments.SortDialogFragment;
import org.moire.opensudoku.gui.screen.game_play.SudokuPlayActivity;
import org.moire.opensudoku.gui.screen.puzzle_edit.PuzzleEditActivity;

import unnamed.Folder;
import unnamed.GameSettings;
import unnamed.ListFilter;
import unnamed.ListSorter;
import unnamed.PuzzleListAction;
import unnamed.PuzzleViewModel;
import unnamed.SudokuListAdapter;

/**
 * The puzzles of one folder, filtered and sorted as kept in the settings. The list is set up by
 * PuzzleListUpdateTask once the first query is back; that also registers the dialogs' listeners.
 */
public class PuzzleListActivity extends FragmentActivity {
    /** The id of the folder whose puzzles are listed. */
    public static final String EXTRA_FOLDER_ID = "folder_id";
    /** The sort type until one is chosen: by date created. */
    public static final int DEFAULT_SORT_TYPE = 0;

    public PuzzleViewModel model;
    public GameSettings settings;
    public long folderId;
    public ListFilter listFilter;
    public ListSorter listSorter;
    /**
     * Null until the list is first set up; onDestroy closes it only if it was made.
     */
    public SudokuListAdapter adapter;
    // set once the list and the dialogs' listeners are set up; the menu waits for it
    public boolean listReady;
    // the row last long-pressed, which the context menu is for
    public long contextPuzzleId = SudokuListAdapter.INVALID_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puzzle_list);
        setActionBar((Toolbar) findViewById(R.id.toolbar));
        // INVALID_ID when the start intent carried no folder id.
        folderId = getIntent().getLongExtra(EXTRA_FOLDER_ID, SudokuListAdapter.INVALID_ID);
        settings = new GameSettings(this);
        // Both read the same preferences object as settings, so a filter or sort chosen earlier
        // applies as soon as the screen opens.
        listFilter = new ListFilter(settings.preferences);
        listSorter = new ListSorter(settings.preferences);
        // The model, and the database it holds, outlive a configuration change.
        model = (PuzzleViewModel) getViewModelStore().get("model");
        // A new model is made and put under "model" only when the store has none.
        if (model == null) {
            model = new PuzzleViewModel(getApplication());
            getViewModelStore().put("model", model);
        }
    }

    /** Back from playing, the rows show what the game changed. */
    @Override
    protected void onResume() {
        super.onResume();
        updateList();
    }

    public PuzzleViewModel getModel() {
        return model;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is closed on every destroy, rotation included, while the model is cleared
        // only when the activity really ends.
        if (adapter != null) {
            adapter.close();
        }
        if (!isChangingConfigurations()) {
            model.onCleared();
        }
    }

    /** Queries the puzzles again (PuzzleListAction kind 2) and shows them. */
    public void updateList() {
        model.loadDatabase(false, new PuzzleListAction(this, (byte) 2));
    }

    /** The folder's name, and its puzzle count below it. */
    public void updateTitle() {
        // The folder is read from the database on each call, so the count reflects the latest
        // inserts and deletes.
        Folder folder = model.database.getFolder(folderId);
        setTitle(folder.name);
        // The count serves as both the plural selector and the format argument: in English, 1
        // picks the singular form and shows 1, while 12 picks the plural and shows 12.
        getActionBar().setSubtitle(getResources().getQuantityString(R.plurals.n_puzzles, folder.puzzleCount, folder.puzzleCount));
    }

    /** The first rows are shown: the screen is fully drawn. */
    public void onListLoaded() {
        reportFullyDrawn();
    }

    public void playSudoku(long puzzleId) {
        startActivity(new Intent(this, SudokuPlayActivity.class).putExtra(SudokuPlayActivity.EXTRA_PUZZLE_ID, puzzleId));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.puzzle_list, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Every item is enabled only when listReady is true, so no filter, sort or reset dialog
        // can open before its listener is registered.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(listReady);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.add_puzzle) {
            // the list reloads on resume, so the new puzzle shows on return
            startActivity(new Intent(this, PuzzleEditActivity.class).putExtra(PuzzleEditActivity.EXTRA_FOLDER_ID, folderId));
        } else if (id == R.id.filter) {
            // The dialog takes its filter from a static field, so the field has to be set before
            // show.
            FilterDialogFragment.filter = listFilter;
            new FilterDialogFragment().show(getSupportFragmentManager(), "FilterDialogFragment");
        } else if (id == R.id.sort) {
            // Same pattern as the filter: the shared static field is set first.
            SortDialogFragment.sorter = listSorter;
            new SortDialogFragment().show(getSupportFragmentManager(), "SortDialogFragment");
        } else if (id == R.id.reset_all) {
            new ResetAllDialogFragment().show(getSupportFragmentManager(), "ResetAllDialogFragment");
        } else {
            // Unhandled items fall through to super; handled ones return true below.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        getMenuInflater().inflate(R.menu.puzzle_list_context, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Read once from the row last long-pressed; every action below works on this id.
        long puzzleId = contextPuzzleId;
        if (id == R.id.play) {
            playSudoku(puzzleId);
        } else if (id == R.id.edit_puzzle) {
            // Only the puzzle id is passed, so the edit screen reads folder id 0 and replaces the
            // stored puzzle. The list reloads on resume.
            startActivity(new Intent(this, PuzzleEditActivity.class).putExtra(PuzzleEditActivity.EXTRA_PUZZLE_ID, puzzleId));
        } else if (id == R.id.edit_note) {
            // Each dialog reads its target puzzle from a static field, set before show so the new
            // dialog gets this row's id.
            EditUserNoteDialogFragment.puzzleId = puzzleId;
            new EditUserNoteDialogFragment().show(getSupportFragmentManager(), "EditUserNoteDialogFragment");
        } else if (id == R.id.reset) {
            ResetPuzzleDialogFragment.puzzleId = puzzleId;
            new ResetPuzzleDialogFragment().show(getSupportFragmentManager(), "ResetPuzzleDialogFragment");
        } else if (id == R.id.delete) {
            DeletePuzzleDialogFragment.puzzleId = puzzleId;
            new DeletePuzzleDialogFragment().show(getSupportFragmentManager(), "DeletePuzzleDialogFragment");
        } else if (id == R.id.copy_to_clipboard) {
            CopyToClpDialogFragment.puzzleId = puzzleId;
            new CopyToClpDialogFragment().show(getSupportFragmentManager(), "CopyToClpDialogFragment");
        } else {
            return super.onContextItemSelected(item);
        }
        return true;
    }
}
