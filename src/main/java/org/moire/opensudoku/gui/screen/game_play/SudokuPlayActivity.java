package org.moire.opensudoku.gui.screen.game_play;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.SudokuBoardView;
import org.moire.opensudoku.gui.fragments.NextStepHintDialogFragment;
import org.moire.opensudoku.gui.fragments.SimpleDialog;
import org.moire.opensudoku.gui.inputmethod.IMControlPanel;

import unnamed.Cell;
import unnamed.ControllerBase;
import unnamed.Game;
import unnamed.GameSettings;
import unnamed.HintManager;
import unnamed.HintMode;
import unnamed.HintStepData;
import unnamed.MenuItemId;
import unnamed.NextStepFinder;
import unnamed.PuzzleDatabase;
import unnamed.SudokuBoardStyler;
import unnamed.SudokuPlayAction;
import unnamed.ThemeSettings;
import unnamed.TimeFormatter;

/**
 * The play screen for the puzzle of the extra "puzzle_id": the board, the keypad, time, mistakes
 * and hints, the menu (undo, marks, restart, solve a cell or the puzzle, next-step hint), and the
 * solved dialog. The game is stored whenever the screen is left.
 */
public class SudokuPlayActivity extends FragmentActivity {
    public static final String EXTRA_PUZZLE_ID = "puzzle_id";

    /** What the screen plays: the game loaded from the database. */
    public static final class Model {
        public Game game;
    }

    public SudokuBoardView sudokuBoard;
    public IMControlPanel imControlPanel;
    public Menu optionsMenu;
    public SimpleDialog puzzleSolvedDialog;
    public HintManager hintManager;
    public boolean showTime;
    public boolean showMistakes;
    public final TimeFormatter timeFormatter = new TimeFormatter();

    private final Model model = new Model();
    private TextView timeLabel;
    private TextView mistakeCounter;
    private TextView hintCounter;

    // the time is shown anew each second while the screen is in front
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SudokuPlayAction timerTick = new SudokuPlayAction(0, this, SudokuPlayActivity.class, "updateStatus", "updateStatus()V", (byte) 5);
    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            timerTick.invoke();
            handler.postDelayed(this, 1000);
        }
    };

    public Model getModel() {
        return model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the chosen theme gives the cells' colours, so it is set before any view is made
        setTheme(SudokuBoardStyler.themeStyle(new ThemeSettings(this).themeName()));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sudoku_play);
        setActionBar((Toolbar) findViewById(R.id.toolbar));
        sudokuBoard = findViewById(R.id.sudoku_board);
        SudokuBoardStyler.apply(sudokuBoard, this);
        imControlPanel = findViewById(R.id.input_methods);
        timeLabel = findViewById(R.id.time_label);
        mistakeCounter = findViewById(R.id.mistake_counter);
        hintCounter = findViewById(R.id.hint_counter);

        SharedPreferences settings = new GameSettings(this).preferences;
        showTime = settings.getBoolean("show_time", true);
        showMistakes = settings.getBoolean("show_mistake_counter", true);
        HintMode hintMode = HintMode.valueOf(settings.getString("hint_mode", HintMode.DIRECT.name()));
        sudokuBoard.setHighlightDirectlyWrongValues$app(hintMode != HintMode.OFF);
        sudokuBoard.setHighlightIndirectlyWrongValues$app(hintMode == HintMode.INDIRECT);
        sudokuBoard.autoAdvance = settings.getBoolean("auto_advance", false);
        imControlPanel.secondaryMarksEnabled = settings.getBoolean("secondary_marks", true);
        imControlPanel.backgroundColorsEnabled = settings.getBoolean("background_colors", true);
        imControlPanel.inputModeSwitchEnabled = settings.getBoolean("input_mode_switch", true);
        imControlPanel.setShowDigitCount$app(settings.getBoolean("show_digit_count", true));
        imControlPanel.setHighlightCompletedValues$app(settings.getBoolean("highlight_completed_values", true));

        Game game = loadGame(getIntent().getLongExtra(EXTRA_PUZZLE_ID, 0));
        model.game = game;
        game.onSolved = new SudokuPlayAction(0, this, SudokuPlayActivity.class, "syncGameState", "syncGameState()V", (byte) 7);
        game.onUnsolved = new SudokuPlayAction(0, this, SudokuPlayActivity.class, "syncGameState", "syncGameState()V", (byte) 12);
        SudokuPlayAction statusUpdate = new SudokuPlayAction(0, this, SudokuPlayActivity.class, "updateStatus", "updateStatus()V", (byte) 6);
        game.puzzleData.addOnChangeListener(statusUpdate::invoke);

        // OK on the solved dialog leaves the screen; cancelling it stays on the solved board
        puzzleSolvedDialog = new SimpleDialog(new SudokuPlayAction(0, this, SudokuPlayActivity.class, "finish", "finish()V", (byte) 9));
        // a game solved before opens locked, as it was left
        game.puzzleData.locked = game.state == Game.STATE_COMPLETED;
        sudokuBoard.setGame(game);
        sudokuBoard.setReadOnlyPreview(game.puzzleData.locked);
        imControlPanel.initialize(sudokuBoard, game);

        hintManager = new HintManager(this);
        hintManager.showHintOnce("introduction", R.string.hint, R.string.hint_introduction);
        hintManager.showHintOnce("cell_dialog", R.string.hint, R.string.hint_cell_dialog);
    }

    /** The one place the game is read from the database. */
    private Game loadGame(long puzzleId) {
        try (PuzzleDatabase database = new PuzzleDatabase(this, true)) {
            return database.getPuzzle(puzzleId, true);
        }
    }

    /** Stores the game as it stands, with the time it was last played. */
    public void syncGameState() {
        Game game = model.game;
        game.lastPlayed = System.currentTimeMillis();
        try (PuzzleDatabase database = new PuzzleDatabase(this, true)) {
            database.updatePuzzle(game);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        model.game.start();
        updateUi();
        handler.post(timer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(timer);
        model.game.pause();
        syncGameState();
    }

    public void updateUi() {
        updateControls();
        updateStatus();
    }

    /** The mark and colour buttons work only while the board is not locked by a solved game. */
    public void updateControls() {
        ControllerBase inputMethod = imControlPanel.getCurrentInputMethod();
        boolean open = !model.game.puzzleData.locked;
        for (View button : new View[]{inputMethod.getPrimaryMarkButton(), inputMethod.getSecondaryMarkButton(), inputMethod.getBackgroundColorButton()}) {
            if (button != null) {
                button.setEnabled(open);
            }
        }
        inputMethod.update();
    }

    /** Time, mistakes and hints, each as its setting shows it; a completed board is not solved or hinted again. */
    public void updateStatus() {
        Game game = model.game;
        timeLabel.setVisibility(showTime ? View.VISIBLE : View.GONE);
        timeLabel.setText(timeFormatter.format(game.getTime()));
        mistakeCounter.setVisibility(showMistakes ? View.VISIBLE : View.GONE);
        mistakeCounter.setText(getString(R.string.mistakes_count, game.mistakes == null ? 0 : game.mistakes));
        hintCounter.setText(getString(R.string.hints_count, game.hints == null ? 0 : game.hints));
        if (optionsMenu != null) {
            boolean open = !game.isCompleted();
            optionsMenu.findItem(MenuItemId.UNDO.id).setEnabled(game.commandStack.hasSomethingToUndo());
            optionsMenu.findItem(MenuItemId.SOLVE_CELL.id).setEnabled(open);
            optionsMenu.findItem(MenuItemId.SOLVE_PUZZLE.id).setEnabled(open);
            optionsMenu.findItem(MenuItemId.HINT.id).setEnabled(open);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MenuItemId.UNDO.id, Menu.NONE, R.string.undo).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, MenuItemId.HINT.id, Menu.NONE, R.string.next_step_hint);
        menu.add(Menu.NONE, MenuItemId.FILL_IN_PRIMARY_MARKS.id, Menu.NONE, R.string.fill_in_primary_marks);
        menu.add(Menu.NONE, MenuItemId.FILL_IN_SECONDARY_MARKS.id, Menu.NONE, R.string.fill_in_secondary_marks);
        menu.add(Menu.NONE, MenuItemId.CLEAR_ALL_MARKS.id, Menu.NONE, R.string.clear_all_marks);
        menu.add(Menu.NONE, MenuItemId.SOLVE_CELL.id, Menu.NONE, R.string.solve_cell);
        menu.add(Menu.NONE, MenuItemId.SOLVE_PUZZLE.id, Menu.NONE, R.string.solve_puzzle);
        menu.add(Menu.NONE, MenuItemId.RESTART.id, Menu.NONE, R.string.restart);
        optionsMenu = menu;
        updateStatus();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MenuItemId.SOLVE_PUZZLE.id) {
            // solving the whole puzzle asks first; OK runs it (SudokuPlayAction kind 8)
            new SimpleDialog(new SudokuPlayAction(0, this, SudokuPlayActivity.class, "runCommand", "runCommand(I)V", (byte) 8))
                    .show(getSupportFragmentManager(), R.string.solve_puzzle_confirm);
            return true;
        }
        return runCommand(item.getItemId()) || super.onOptionsItemSelected(item);
    }

    /** Runs the menu command of that id; false for an id that is none of them. */
    public boolean runCommand(int id) {
        Game game = model.game;
        if (id == MenuItemId.UNDO.id) {
            Cell cell = game.undo();
            if (cell != null) {
                sudokuBoard.selectCell(cell);
            }
        } else if (id == MenuItemId.FILL_IN_PRIMARY_MARKS.id) {
            game.fillPrimaryMarks();
        } else if (id == MenuItemId.FILL_IN_SECONDARY_MARKS.id) {
            game.fillSecondaryMarks();
        } else if (id == MenuItemId.CLEAR_ALL_MARKS.id) {
            game.clearAllMarks();
        } else if (id == MenuItemId.RESTART.id) {
            game.resetPuzzle();
        } else if (id == MenuItemId.SOLVE_CELL.id) {
            if (sudokuBoard.selectedCell != null) {
                game.solveCell(sudokuBoard.selectedCell);
            }
        } else if (id == MenuItemId.SOLVE_PUZZLE.id) {
            game.solvePuzzle();
        } else if (id == MenuItemId.HINT.id) {
            showNextStepHint();
        } else {
            return false;
        }
        updateStatus();
        return true;
    }

    /**
     * Finds the next step, marks its cells on the board and shows its text: Apply takes the step
     * (kind 11), Close only drops the hint (kind 10). Each shown step counts a hint.
     */
    public void showNextStepHint() {
        Game game = model.game;
        HintStepData step = NextStepFinder.findNextStep(game.puzzleData);
        NextStepHintDialogFragment.hintStep = step;
        List<Cell> cells = new ArrayList<>();
        for (List<Cell> changed : step.valueChanges.values()) {
            cells.addAll(changed);
        }
        for (List<Cell> changed : step.candidateChanges.values()) {
            cells.addAll(changed);
        }
        sudokuBoard.hintCells = cells;
        sudokuBoard.highlightSuppressed = true;
        sudokuBoard.postInvalidate();
        game.hints = game.hints == null ? 1 : game.hints + 1;
        updateStatus();
        new NextStepHintDialogFragment().show(getSupportFragmentManager(), "next_step_hint");
    }

    /** Drops the shown hint's marks from the board. */
    public void clearHint() {
        sudokuBoard.hintCells = null;
        sudokuBoard.highlightSuppressed = false;
        sudokuBoard.postInvalidate();
    }
}
