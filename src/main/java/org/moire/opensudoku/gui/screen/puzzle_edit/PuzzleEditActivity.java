/*
 * Edits one puzzle's givens on a board where every cell is open to the keypad. onCreate gets a
 * Model from the activity's view model store, or makes one from the start extras. Once the
 * database is open, it loads the givens only if the model has no game yet, then hands that same
 * Game to both the board view and the keypad. A scan result is copied into that Game.
 * finishEditing saves through the Model, which writes nothing when the serialized board still
 * equals what was loaded. The Model is cleared on a real destroy but kept, edits included, across
 * a configuration change.
 */
package org.moire.opensudoku.gui.screen.puzzle_edit;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.SudokuBoardView;
import org.moire.opensudoku.gui.inputmethod.IMControlPanel;
import org.moire.opensudoku.gui.screen.SudokuScanActivity;

import unnamed.ActivityViewModelSupplier;
import unnamed.BackPressedCallback;
import unnamed.Cell;
import unnamed.Consumer;
import unnamed.Game;
import unnamed.PuzzleRater;
import unnamed.PuzzleViewModel;
import unnamed.SudokuBoard;
import unnamed.SudokuPlayAction;
import unnamed.Unit;

/**
 * The puzzle edit screen: a new puzzle for the folder of the extra "folder_id", or the stored puzzle
 * of the extra "puzzle_id", is typed in or read from the camera; back saves it, discard leaves it.
 */
public class PuzzleEditActivity extends FragmentActivity {
    public static final String EXTRA_FOLDER_ID = "folder_id";
    public static final String EXTRA_PUZZLE_ID = "puzzle_id";
    private static final String MODEL_KEY = "PuzzleEditActivity.Model";
    private static final int SCAN_REQUEST = 1;
    /**
     * Serialization of a fresh board. original starts as this, so for a new puzzle a board that
     * still serializes to the same string counts as unchanged, and save stores nothing.
     */
    private static final String EMPTY = new SudokuBoard().serialize(0);

    /** What the screen edits, kept over a configuration change: the board and where it is stored. */
    public static final class Model extends PuzzleViewModel {
        public final long folderId;
        public final long puzzleId;
        // the board being edited, null until loaded; its values become the puzzle's givens
        public Game game;
        // the givens as loaded: a puzzle left unchanged is not stored again
        private String original = EMPTY;

        public Model(Application application, Bundle args) {
            super(application);
            folderId = args.getLong(EXTRA_FOLDER_ID);
            // Bundle.getLong gives 0 for a missing key, so puzzleId 0 means a new puzzle; load and
            // save both test for exactly that.
            puzzleId = args.getLong(EXTRA_PUZZLE_ID);
        }

        /** Loads the stored puzzle's givens, or starts an empty board for a new one. */
        void load() {
            if (puzzleId != 0) {
                // Only a stored puzzle reads its givens. The board is always built from original,
                // so a new puzzle starts from the fresh board.
                original = database.getPuzzle(puzzleId, true).puzzleData.serializeOriginal();
            }
            // editBoard opens every cell, givens included, so a loaded puzzle's fixed numbers can
            // be changed too.
            game = new Game(editBoard(original));
        }

        /**
         * Stores the board: a new puzzle goes into the folder; a changed puzzle replaces the stored
         * one's givens and starts afresh, as its progress and solution belong to the old givens.
         */
        void save() {
            String values = game.puzzleData.serialize(0);
            // Same string as loaded: no rating is computed and no row is written or replaced.
            if (values.equals(original)) {
                return;
            }
            // The stored puzzle is rebuilt from the serialized values alone, not taken from the
            // edit board with its all-editable cells.
            Game stored = new Game(SudokuBoard.deserialize(values));
            // rated as import rates, so the random puzzle of its difficulty can offer it
            PuzzleRater.rate(stored);
            if (puzzleId == 0) {
                // A new row takes the current time as its creation time and goes into folderId,
                // which is 0 when the start extras had none.
                stored.created = System.currentTimeMillis();
                database.insertPuzzle(folderId, stored);
            } else {
                // The stored row is read again at save time. Its creation time and user note carry
                // over, and the same id makes updatePuzzle replace that row rather than add one.
                Game old = database.getPuzzle(puzzleId, true);
                stored.id = puzzleId;
                stored.created = old.created;
                stored.userNote = old.userNote;
                database.updatePuzzle(stored);
                // Passing null clears the value kept for this puzzle id, after the new givens are
                // in place.
                database.updatePuzzleValue(puzzleId, null);
            }
        }
    }

    public Model model;
    public SudokuBoardView board;

    /** A board holding the values where every cell stays open to the keypad. */
    static SudokuBoard editBoard(String values) {
        SudokuBoard board = SudokuBoard.deserialize(values);
        // Every cell of every row is marked editable. The same board is built for loaded givens
        // and for scanned values.
        for (Cell[] row : board.cells) {
            for (Cell cell : row) {
                cell.editable = true;
            }
        }
        return board;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.puzzle_edit);
        setActionBar((Toolbar) findViewById(R.id.toolbar));
        getOnBackPressedDispatcher().addCallback(new BackPressedCallback(this));
        board = findViewById(R.id.sudoku_board);
        IMControlPanel keypad = findViewById(R.id.input_methods);
        // a stored puzzle is its values: marks and colours are not kept
        keypad.secondaryMarksEnabled = false;
        keypad.backgroundColorsEnabled = false;

        // the model comes from the activity's store, made by the default factory on first use
        ViewModelStore store = (ViewModelStore) new ActivityViewModelSupplier(this, (byte) 1).invoke();
        // Looked up under MODEL_KEY first, so after a configuration change the same Model, and its
        // Game with the edits, is reused.
        model = (Model) store.get(MODEL_KEY);
        if (model == null) {
            // Only on first use: the supplier's kind 0 gives the factory and kind 2 the creation
            // extras passed to it, and the result is stored for the next lookup.
            Consumer factory = (Consumer) new ActivityViewModelSupplier(this, (byte) 0).invoke();
            model = (Model) factory.invoke(new ActivityViewModelSupplier(this, (byte) 2).invoke());
            store.put(MODEL_KEY, model);
        }
        model.loadDatabase(true, db -> {
            // Loads only when the retained Model has no game, so recreation keeps the edits
            // instead of reading the puzzle again.
            if (model.game == null) {
                model.load();
            }
            board.setGame(model.game);
            // The board view and keypad share the Model's Game, so keypad input and a later scan
            // change the same object that save reads.
            keypad.initialize(board, model.game);
            return Unit.INSTANCE;
        });
    }

    /** The default view model factory: makes the screen's model from the creation extras. */
    public Consumer getDefaultViewModelProviderFactory() {
        // The extras arrive untyped and are cast to the Bundle the Model constructor reads both
        // ids from.
        return extras -> new Model(getApplication(), (Bundle) extras);
    }

    /** The creation extras: what the screen was started with. */
    public Bundle getDefaultViewModelCreationExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras an empty Bundle is returned, so both ids read as 0 and the screen makes a
        // new puzzle for folder 0.
        return extras != null ? extras : new Bundle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Model was put in the store by hand, so it is cleared by hand, and only when the
        // activity really ends, not on rotation.
        if (!isChangingConfigurations()) {
            model.onCleared();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.puzzle_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.scan_puzzle) {
            startActivityForResult(new Intent(this, SudokuScanActivity.class), SCAN_REQUEST);
            return true;
        }
        if (item.getItemId() == R.id.discard_puzzle) {
            // Discard never calls finishEditing, so save does not run and no setResult is made;
            // the call describes this activity's finish().
            new SudokuPlayAction(0, this, PuzzleEditActivity.class, "finish", "finish()V", (byte) 2).invoke();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The scan screen gives the board it read in the stored form; its values replace the edited ones. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The game stays null until the database callback has loaded it, so a scan result arriving
        // before then is dropped.
        if (requestCode == SCAN_REQUEST && resultCode == RESULT_OK && model.game != null) {
            // Passed through deserialize and serialize(0), so the values take the same form save
            // compares with original.
            String scanned = SudokuBoard.deserialize(data.getStringExtra("cell_collection")).serialize(0);
            // Copied into the existing Game rather than replacing it, so the board view and keypad
            // keep holding the object save reads.
            model.game.puzzleData.restoreFrom(editBoard(scanned));
        }
    }

    /** Leaves the screen; save stores the puzzle and tells the caller the edits are kept. */
    public void finishEditing(boolean save) {
        // Model.save itself skips writing when the board still matches the loaded givens.
        if (save && model.game != null) {
            model.save();
        }
        setResult(save ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
