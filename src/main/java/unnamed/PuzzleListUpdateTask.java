/*
 * Runnable that applies a loaded puzzle Cursor to a PuzzleListActivity. The mode byte picks one of
 * two paths, and filterData is cast differently on each. In mode 0, filterData is a HintMode and
 * the activity's existing adapter is refreshed in place. In any other mode, filterData is a
 * PuzzleDatabase. A new SudokuListAdapter is built and attached to the recycler view, dialog
 * result listeners are registered, and then the activity is marked ready.
 */
package unnamed;

import android.database.Cursor;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.screen.puzzle_list.PuzzleListActivity;

public final class PuzzleListUpdateTask implements Runnable {
    public final PuzzleListActivity activity;
    public final Cursor cursor;
    public final boolean showTime;
    public final boolean showMistakes;
    public final Object filterData;
    public final byte mode;

    public PuzzleListUpdateTask(PuzzleListActivity activity, Cursor cursor, boolean showTime, boolean showMistakes, Object filterData, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.cursor = cursor;
        this.showTime = showTime;
        this.showMistakes = showMistakes;
        this.filterData = filterData;
    }

    // mode 0 swaps the cursor of the existing adapter; any other mode sets up the list
    @Override
    public final void run() {
        SudokuListAdapter adapter;
        Object filterData = this.filterData;
        PuzzleListActivity puzzleListActivity = this.activity;
        switch (this.mode) {
            case 0:
                // filterData must be a HintMode on this path; any other type throws
                // ClassCastException.
                HintMode hintMode = (HintMode) filterData;
                adapter = puzzleListActivity.adapter;
                // Throws NullPointerException if the activity has no adapter yet, so mode 0
                // assumes one exists, such as one the other mode created.
                adapter.getClass();
                // The two flags are copied into showTime and showMistakes in the order the
                // constructor receives them.
                adapter.showTime = this.showTime;
                adapter.showMistakes = this.showMistakes;
                adapter.hintMode = hintMode;
                // The old cursor is closed before the new one takes its place, so the adapter owns
                // the cursor it holds; viewCache is emptied too, so no entries from the old cursor
                // remain.
                adapter.cursor.close();
                adapter.cursor = this.cursor;
                adapter.viewCache.clear();
                // Observers are notified last, after every field points at the new data.
                adapter.observable.notifyChanged();
                return;
            default:
                PuzzleDatabase database = (PuzzleDatabase) filterData;
                // Wraps the activity's playSudoku method, which takes a long according to its
                // descriptor string.
                PuzzleListMethodReference callbacks = new PuzzleListMethodReference(1, puzzleListActivity, PuzzleListActivity.class, "playSudoku", "playSudoku(J)V", (byte) 0);
                GameSettings settings = puzzleListActivity.settings;
                // settings must be initialized before this path runs; otherwise
                // throwUninitializedProperty reports it and nothing is set up.
                if (settings == null) {
                    ColorStateListLoader.throwUninitializedProperty("settings");
                    throw null;
                }
                HintMode hintMode2 = settings.getHintMode();
                Cursor cursor = this.cursor;
                boolean showTime = this.showTime;
                boolean showMistakes = this.showMistakes;
                // The new adapter replaces any earlier one on the activity before the view lookup,
                // so the field is set even when the view is missing.
                puzzleListActivity.adapter = new SudokuListAdapter(puzzleListActivity, cursor, callbacks, showTime, showMistakes, hintMode2, database);
                RecyclerView recyclerView = puzzleListActivity.findViewById(R.id.puzzle_list_recycler);
                RecyclerView contextMenuView = null;
                // If the layout has no puzzle_list_recycler view, attaching the adapter and
                // registering the context menu are both skipped.
                if (recyclerView != null) {
                    recyclerView.setAdapter(puzzleListActivity.adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    contextMenuView = recyclerView;
                }
                if (contextMenuView != null) {
                    puzzleListActivity.registerForContextMenu(contextMenuView);
                }
                // settings is read again here; if it is null now, the method throws after the
                // adapter has already been attached.
                GameSettings settings2 = puzzleListActivity.settings;
                if (settings2 != null) {
                    PuzzleListCallback resetPuzzleCallback = new PuzzleListCallback(puzzleListActivity, (byte) 1);
                    // Each listener is keyed by one dialog's request key and tied to the
                    // activity's lifecycle, with its handler wrapped together with a byte tag.
                    puzzleListActivity.getSupportFragmentManager().setFragmentResultListener("ResetPuzzleDialogFragment", puzzleListActivity, new DialogResultListener(resetPuzzleCallback, (byte) 15));
                    PuzzleSettingsCallback deleteCallback = new PuzzleSettingsCallback(settings2, puzzleListActivity, (byte) 0);
                    puzzleListActivity.getSupportFragmentManager().setFragmentResultListener("DeletePuzzleDialogFragment", puzzleListActivity, new DialogResultListener(deleteCallback, (byte) 3));
                    PuzzleSettingsCallback filterCallback = new PuzzleSettingsCallback(settings2, puzzleListActivity, (byte) 1);
                    puzzleListActivity.getSupportFragmentManager().setFragmentResultListener("FilterDialogFragment", puzzleListActivity, new DialogResultListener(filterCallback, (byte) 5));
                    ListSettingsCallback sortCallback = new ListSettingsCallback(settings2, puzzleListActivity, (byte) 1);
                    puzzleListActivity.getSupportFragmentManager().setFragmentResultListener("SortDialogFragment", puzzleListActivity, new DialogResultListener(sortCallback, (byte) 16));
                    PuzzleListCallback resetAllCallback = new PuzzleListCallback(puzzleListActivity, (byte) 0);
                    puzzleListActivity.getSupportFragmentManager().setFragmentResultListener("ResetAllDialogFragment", puzzleListActivity, new DialogResultListener(resetAllCallback, (byte) 14));
                    PuzzleListAction copyAction = new PuzzleListAction(puzzleListActivity, (byte) 0);
                    puzzleListActivity.getSupportFragmentManager().setFragmentResultListener("CopyToClpDialogFragment", puzzleListActivity, new DialogResultListener(copyAction, (byte) 1));
                    PuzzleListAction noteAction = new PuzzleListAction(puzzleListActivity, (byte) 1);
                    puzzleListActivity.getSupportFragmentManager().setFragmentResultListener("EditUserNoteDialogFragment", puzzleListActivity, new DialogResultListener(noteAction, (byte) 4));
                    // listReady is set before onListLoaded and the options-menu refresh, so both
                    // of them see the finished list.
                    puzzleListActivity.listReady = true;
                    puzzleListActivity.onListLoaded();
                    puzzleListActivity.invalidateOptionsMenu();
                    return;
                }
                ColorStateListLoader.throwUninitializedProperty("settings");
                throw null;
        }
    }
}
