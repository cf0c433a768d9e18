/*
 * Base of the control panel's input methods. initialize stores the context, panel, game and board
 * view and builds a PuzzleState over the game; it must run before anything reads them. Subclasses
 * supply the buttons and decide what selecting, tapping and activating do. update and
 * setBackgroundColorMode adjust the buttons, and enterValue applies a value through the
 * PuzzleState, then highlights it on the board.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;

import java.util.Map;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.SudokuBoardView;
import org.moire.opensudoku.gui.inputmethod.IMControlPanel;

/**
 * An input method of the control panel: its view of buttons, and what selecting and tapping a
 * cell of the board do with them.
 */
public abstract class ControllerBase {
    private Context context;
    private IMControlPanel controlPanel;
    private Game game;
    private SudokuBoardView boardView;
    private PuzzleState state;
    private View inputMethodView;

    // digit to its button, set by createView
    public Map numberButtons;
    // shown only while background colours are enabled
    public MaterialButton colorModeButton;

    public void initialize(Context context, IMControlPanel panel, Game game, SudokuBoardView boardView) {
        this.context = context;
        this.controlPanel = panel;
        this.game = game;
        this.boardView = boardView;
        // A fresh state on each initialize call, so initialising again with another game drops the
        // old state.
        this.state = new PuzzleState(game);
    }

    public Context getContext() {
        return context;
    }

    public IMControlPanel getControlPanel() {
        return controlPanel;
    }

    public Game getGame() {
        return game;
    }

    public SudokuBoardView getBoardView() {
        return boardView;
    }

    public PuzzleState getState() {
        return state;
    }

    /** The view is made on first need; the switch button shows switchInputModeText. */
    public View getInputMethodView(String switchInputModeText) {
        // Built once; later calls return the cached view and ignore a different
        // switchInputModeText.
        if (inputMethodView == null) {
            inputMethodView = createView(switchInputModeText);
        }
        return inputMethodView;
    }

    public abstract View createView(String switchInputModeText);

    public abstract MaterialButton getPrimaryMarkButton();

    public abstract MaterialButton getSecondaryMarkButton();

    public abstract MaterialButton getBackgroundColorButton();

    public abstract Button getSwitchInputModeButton();

    public abstract void onCellSelected(Cell cell);

    public abstract void onCellTapped(Cell cell);

    public abstract void onActivated();

    public abstract void updateButtonStates();

    /** Brings the buttons in line with the panel's selected number and edit mode. */
    public void update() {
        updateButtonStates();
    }

    /** Off, the colour mode button goes and a panel left in colour mode (3) enters numbers again. */
    public void setBackgroundColorMode(boolean enabled) {
        if (colorModeButton != null) {
            colorModeButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        // Only turning colours off touches the edit mode; turning them on leaves the current mode
        // as it is.
        if (!enabled && controlPanel.getEditMode$app() == 3) {
            controlPanel.setEditMode$app(0);
        }
    }

    /**
     * Puts value into the cell; entering the value the cell holds empties it. With confirm set,
     * replacing another value asks first (ConfirmClickListener applies it).
     */
    public void enterValue(Cell cell, int value, boolean confirm) {
        if (!cell.editable) {
            return;
        }
        // A cell holding 5 with value 5 gives clear true, which empties it without asking. Value 0
        // is never a clear.
        boolean clear = value != 0 && cell.value == value;
        // Asks only when a different non-zero value would overwrite one: cell 3 with value 5 asks,
        // while an empty cell or value 0 applies at once. The dialog path returns before anything
        // changes.
        if (confirm && !clear && value != 0 && cell.value != 0) {
            new AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.replace_value, cell.value, value))
                    .setPositiveButton(android.R.string.ok, new ConfirmClickListener(this, cell, value, clear))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return;
        }
        // Applied first, so the highlight and the advance follow the new value.
        state.applyValue(cell, value, clear);
        onValueApplied(value, cell);
    }

    /** The entered value is highlighted on the board, and the selection moves on where it auto-advances. */
    public void onValueApplied(int value, Cell cell) {
        boardView.setHighlightedValue$app(value);
        // Clearing by entering the same digit again passes that digit, so it still highlights and
        // advances. Entering 0 sets the highlight to 0 and never advances.
        if (boardView.autoAdvance && value != 0) {
            boardView.advanceSelection();
        }
    }
}
