package org.moire.opensudoku.gui.inputmethod;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.SudokuBoardView;

import unnamed.Cell;
import unnamed.ClickDispatcher;
import unnamed.ControllerBase;
import unnamed.Game;
import unnamed.NumberPadController;

/**
 * The panel under the board that holds the input method (the keypad): it keeps the selected
 * number and the edit mode, and passes the board's cell selections and taps to the input method.
 */
public class IMControlPanel extends LinearLayout implements SudokuBoardView.OnCellListener {
    private static final int EDIT_MODE_COUNT = 4;

    public boolean secondaryMarksEnabled = true;
    public boolean backgroundColorsEnabled = true;
    public boolean inputModeSwitchEnabled = true;
    private boolean showDigitCount = true;
    private boolean highlightCompletedValues = true;

    private int selectedNumber;
    private int editMode;

    private ControllerBase currentInputMethod;

    public IMControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Joins the keypad to the board and the game and shows it. */
    public void initialize(SudokuBoardView board, Game game) {
        board.setOnCellListener(this);
        currentInputMethod = new NumberPadController(this);
        currentInputMethod.initialize(getContext(), this, game, board);
        removeAllViews();
        addView(currentInputMethod.getInputMethodView(getContext().getString(R.string.switch_input_mode)));
        currentInputMethod.getSwitchInputModeButton().setOnClickListener(new ClickDispatcher(this, (byte) 3));
        currentInputMethod.onActivated();
    }

    public ControllerBase getCurrentInputMethod() {
        return currentInputMethod;
    }

    /** The switch button steps to the next edit mode, skipping the modes that are turned off. */
    public void handleClick() {
        do {
            editMode = (editMode + 1) % EDIT_MODE_COUNT;
        } while ((editMode == 2 && !secondaryMarksEnabled) || (editMode == 3 && !backgroundColorsEnabled));
        currentInputMethod.updateButtonStates();
    }

    @Override
    public void onCellSelected(Cell cell) {
        currentInputMethod.onCellSelected(cell);
    }

    @Override
    public void onCellTapped(Cell cell) {
        currentInputMethod.onCellTapped(cell);
    }

    public int getSelectedNumber$app() {
        return selectedNumber;
    }

    public void setSelectedNumber$app(int selectedNumber) {
        this.selectedNumber = selectedNumber;
    }

    public int getEditMode$app() {
        return editMode;
    }

    public void setEditMode$app(int editMode) {
        this.editMode = editMode;
    }

    public boolean getShowDigitCount$app() {
        return showDigitCount;
    }

    public void setShowDigitCount$app(boolean showDigitCount) {
        this.showDigitCount = showDigitCount;
    }

    public boolean getHighlightCompletedValues$app() {
        return highlightCompletedValues;
    }

    public void setHighlightCompletedValues$app(boolean highlightCompletedValues) {
        this.highlightCompletedValues = highlightCompletedValues;
    }
}
