/*
 * Runs one of several follow-up actions on a target object, selected by actionType. Each branch
 * casts the target to the type it needs and returns Unit.INSTANCE. Most branches forward one call,
 * such as invalidating a menu, finishing an activity or refreshing a board. 7 handles a solved
 * puzzle, 11 applies a found hint step, and any other value returns the game to play after a
 * solve. A wrong target type throws ClassCastException, and a missing required view or menu is
 * reported through reportMissing before throw null raises a NullPointerException.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.SudokuBoardView;
import org.moire.opensudoku.gui.fragments.NextStepHintDialogFragment;
import org.moire.opensudoku.gui.fragments.SimpleDialog;
import org.moire.opensudoku.gui.inputmethod.IMControlPanel;
import org.moire.opensudoku.gui.screen.game_play.SudokuPlayActivity;
import org.moire.opensudoku.gui.screen.puzzle_edit.PuzzleEditActivity;

public final class SudokuPlayAction
    extends ActionBase
    implements Initializer
{
    public final byte actionType;

    public SudokuPlayAction(int arity, Object target, Class owner, String name, String signature, byte actionType)
    {
        // The superclass takes the owner before the target, the reverse of this constructor's
        // parameter order.
        super(arity, owner, target, name, signature);
        this.actionType = actionType;
    }

    @Override
    public final Object invoke()
    {
        byte type = actionType;
        Unit unit = Unit.INSTANCE;

        Object target = this.target;

        switch (type)
        {
        // Cases 0 and 1 run the same call, as do cases 5 and 6.
        case 0:
            ((androidx.activity.ComponentActivity)target).invalidateMenu();
            return unit;
        case 1:
            ((androidx.activity.ComponentActivity)target).invalidateMenu();
            return unit;
        case 2:
            ((PuzzleEditActivity)target).finish();
            return unit;
        case 3:
            ((SudokuBoardView)target).postInvalidate();
            return unit;
        case 4:
            ((SudokuPlayActivity)target).updateUi();
            return unit;
        case 5:
            ((SudokuPlayActivity)target).updateStatus();
            return unit;
        case 6:
            ((SudokuPlayActivity)target).updateStatus();
            return unit;
        case 7:
        {
            SudokuPlayActivity activity = (SudokuPlayActivity)target;

            // Game state is synced before the board switches to read-only preview; the default
            // branch reverses both steps with setReadOnlyPreview(false).
            activity.syncGameState();
            SudokuBoardView board = activity.sudokuBoard;
            if (board == null) {
                ColorStateListLoader.reportMissing("sudokuBoard");
                throw null;
            }
            board.setReadOnlyPreview(true);

            Game game = activity.getModel().game;
            // A null game takes the congratulation path, not the solver path.
            if (game != null && game.usedSolver) {

                // the solver was used, so the time is reset
                Game solvedGame = activity.getModel().game;
                if (solvedGame != null) {
                    solvedGame.setTime(0L);
                }
                (new SimpleDialog(null)).show(activity.getSupportFragmentManager(), R.string.used_solver);
            } else {
                // the user solved the puzzle
                String message = activity.getString(R.string.congrats);

                if (activity.showTime) {
                    Game timedGame = activity.getModel().game;
                    // A null game at this point formats a time of 0.
                    message = Strings.concat(message, activity.getString(R.string.congrats_duration,
                        activity.timeFormatter.format(timedGame != null ? timedGame.getTime() : 0L)));
                }

                if (activity.showMistakes) {
                    // Each part stays empty when the game or its count is null, so concatAll adds
                    // nothing for it.
                    String mistakes = "";
                    String hints = "";

                    Game mistakesGame = activity.getModel().game;
                    if (mistakesGame != null && mistakesGame.mistakes != null) {
                        mistakes = activity.getString(R.string.congrats_mistakes,
                            Integer.valueOf(mistakesGame.mistakes.intValue()));
                    }
                    Game hintsGame = activity.getModel().game;
                    if (hintsGame != null && hintsGame.hints != null) {
                        hints = activity.getString(R.string.congrats_hints,
                            Integer.valueOf(hintsGame.hints.intValue()));
                    }

                    message = Strings.concatAll(message, mistakes, hints);
                }

                // The solved dialog must already exist on the activity.
                SimpleDialog dialog = activity.puzzleSolvedDialog;
                if (dialog == null) {
                    ColorStateListLoader.reportMissing("puzzleSolvedDialog");
                    throw null;
                }
                dialog.showMessage(activity.getSupportFragmentManager(), message);
            }
            return unit;
        }
        case 8:
            ((SudokuPlayActivity)target).runCommand(MenuItemId.SOLVE_PUZZLE.id);
            return unit;
        case 9:
            ((SudokuPlayActivity)target).finish();
            return unit;
        case 10:
            ((SudokuPlayActivity)target).clearHint();
            return unit;
        case 11:
        {
            SudokuPlayActivity activity = (SudokuPlayActivity) target;
            // hintStep is read from a static field of NextStepHintDialogFragment, so it must be
            // set before this runs; a null step throws at the next line.
            HintStepData hintStep = NextStepHintDialogFragment.hintStep;

            LinkedHashMap valueChanges = hintStep.valueChanges;
            LinkedHashMap candidateChanges = hintStep.candidateChanges;

            // Changes are applied only when a step was found; any other status just clears the
            // hint state below.
            if (hintStep.status == HintStatus.STEP_FOUND) {
                if (!candidateChanges.isEmpty()) {
                    // Each candidate entry maps a number to the cells where that candidate is
                    // turned off. Candidates are removed before any value is placed.
                    for (Map.Entry entry : (Set<Map.Entry>) candidateChanges.entrySet()) {
                        for (Cell cell : (List<Cell>) entry.getValue()) {
                            Game game = activity.getModel().game;
                            if (game != null) {
                                // The game is fetched again for each cell, and a null game skips
                                // that change.
                                game.setCandidate(cell, ((Number) entry.getKey()).intValue(), false);
                            }
                        }
                    }
                }

                if (!valueChanges.isEmpty()) {
                    for (Map.Entry entry : (Set<Map.Entry>) valueChanges.entrySet()) {
                        for(Cell cell : (List<Cell>) entry.getValue()) {
                            Game game = activity.getModel().game;
                            if (game != null) {
                                // The map key is the value and the list holds the cells that
                                // receive it.
                                game.setValue(((Number) entry.getKey()).intValue(), cell);
                            }
                        }
                    }
                }
            }

            // The hint is cleared after the changes, whether or not any were applied.
            activity.clearHint();

            SudokuBoardView board = activity.sudokuBoard;
            if (board == null) {
                ColorStateListLoader.reportMissing("sudokuBoard");
                throw null;
            }
            // The highlighted value and selected number are both reset to 0, and the current input
            // method is then told to update.
            board.setHighlightedValue$app(0);

            IMControlPanel control = activity.imControlPanel;
            if (control == null) {
                ColorStateListLoader.reportMissing("imControlPanel");
                throw null;
            }
            control.setSelectedNumber$app(0);

            IMControlPanel control2 = activity.imControlPanel;
            if (control2 == null) {
                ColorStateListLoader.reportMissing("imControlPanel");
                throw null;
            }
            ControllerBase inputMethod = control2.getCurrentInputMethod();
            if (inputMethod != null) {
                inputMethod.update();
            }

            return unit;
        }
        default:
        {
            SudokuPlayActivity activity = (SudokuPlayActivity) target;
            // The state is synced before clearSolvedState, so the cleared state is what the
            // controls and status refresh use.
            activity.syncGameState();
            Game game = activity.getModel().game;
            if (game != null) {
                game.clearSolvedState();
            }

            SudokuBoardView board = activity.sudokuBoard;
            if (board == null) {
                ColorStateListLoader.reportMissing("sudokuBoard");
                throw null;
            }
            board.setReadOnlyPreview(false);
            activity.updateControls();

            Menu menu = activity.optionsMenu;
            if (menu == null) {
                ColorStateListLoader.reportMissing("optionsMenu");
                throw null;
            }
            // findItem can return null, so each of the three menu items is re-enabled only if
            // present.
            MenuItem solvePuzzle = menu.findItem(MenuItemId.SOLVE_PUZZLE.id);
            if (solvePuzzle != null) {
                solvePuzzle.setEnabled(true);
            }

            Menu menu1 = activity.optionsMenu;
            if (menu1 == null) {
                ColorStateListLoader.reportMissing("optionsMenu");
                throw null;
            }
            MenuItem solveCell = menu1.findItem(MenuItemId.SOLVE_CELL.id);
            if (solveCell != null) {
                solveCell.setEnabled(true);
            }

            Menu menu2 = activity.optionsMenu;
            if (menu2 == null) {
                ColorStateListLoader.reportMissing("optionsMenu");
                throw null;
            }
            MenuItem hint = menu2.findItem(MenuItemId.HINT.id);
            if (hint != null) {
                hint.setEnabled(true);
            }

            // Status is updated last, after the board, controls and menu have changed.
            activity.updateStatus();

            return unit;
        }
        }
    }
}
