/*
 * Number-pad input method for the sudoku board: it builds the keypad, keeps its buttons in step
 * with the control panel's selected number and edit mode, and applies that number to tapped cells.
 * createView inflates the layout and wires the nine digit buttons, the clear button and the four
 * mode buttons to listeners made once in the constructor. updateButtonStates then refreshes
 * checked states, tints and placed counts. It must not run before createView, since it
 * dereferences enterNumberButton and clearButton. onCellTapped writes a value, toggles a primary
 * or secondary mark, or sets a background colour, depending on the edit mode.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.Map;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.NumberButton;
import org.moire.opensudoku.gui.SudokuBoardView;
import org.moire.opensudoku.gui.inputmethod.IMControlPanel;

public class NumberPadController extends ControllerBase {

    /**
     * Edit modes as the control panel reports them; createView also stores each one as the tag of
     * its mode button.
     */
    private static final int EDIT_MODE_NORMAL = 0;
    private static final int EDIT_MODE_EDIT = 1;
    private static final int EDIT_MODE_CELL_MARK = 2;
    private static final int EDIT_MODE_BACKGROUND = 3;

    public MaterialButton clearButton;
    public MaterialButton enterNumberButton;
    public Button switchInputModeButton;
    public MaterialButton primaryMarkButton;
    public MaterialButton secondaryMarkButton;
    public MaterialButton backgroundColorButton;

    public final IMControlPanel panel;

    /**
     * When true, selecting a filled cell makes its value the selected number.
     */
    public boolean hasBoardListener;
    public boolean showHighlights;

    public final NumberPadClickListener numberClickListener;

    /**
     * Lazily initialized long click repeater.
     */
    public final SynchronizedLazy longClickRepeater;

    public final ClearButtonLongClickListener clearLongClickListener;

    public final NumberPadAction boardChangeListener;

    public final NumberPadClickListener markClickListener;

    /**
     * The listener instances are built once here and reused by every button createView attaches
     * them to.
     */
    public NumberPadController(IMControlPanel panel) {
        this.panel = panel;
        hasBoardListener = true;
        showHighlights = true;
        numberClickListener = new NumberPadClickListener(this, (byte) 0);
        longClickRepeater = new SynchronizedLazy(new NumberPadAction(this, (byte) 0));
        clearLongClickListener = new ClearButtonLongClickListener(this, (byte) 0);
        boardChangeListener = new NumberPadAction(this, (byte) 1);
        markClickListener = new NumberPadClickListener(this, (byte) 1);
    }

    @Override
    public final void initialize(Context context, IMControlPanel panel, Game game, SudokuBoardView sudokuBoardView) {
        super.initialize(context, panel, game, sudokuBoardView);
        // boardChangeListener is registered on the game's cells, so it hears every cell change
        // from this point on.
        game.puzzleData.addOnChangeListener(boardChangeListener);
    }

    public void setPrimaryMarkButton(MaterialButton primaryMarkButton) {
        this.primaryMarkButton = primaryMarkButton;
    }

    public void setSecondaryMarkButton(MaterialButton secondaryMarkButton) {
        this.secondaryMarkButton = secondaryMarkButton;
    }

    public void setBackgroundColorButton(MaterialButton backgroundColorButton) {
        this.backgroundColorButton = backgroundColorButton;
    }

    @Override
    public MaterialButton getPrimaryMarkButton() {
        return primaryMarkButton;
    }

    @Override
    public MaterialButton getSecondaryMarkButton() {
        return secondaryMarkButton;
    }

    @Override
    public MaterialButton getBackgroundColorButton() {
        return backgroundColorButton;
    }

    public void setSwitchInputModeButton(Button switchInputModeButton) {
        this.switchInputModeButton = switchInputModeButton;
    }

    @Override
    public Button getSwitchInputModeButton() {
        return switchInputModeButton;
    }

    @Override
    public View createView(String switchInputModeText) {
        // find views and set appropriate events handlers
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewGroup keypadContainer = getKeypadContainer();
        // attachToRoot is false: the container only supplies layout parameters, and the caller
        // adds the returned view.
        View view = inflater.inflate(R.layout.im_keypad, keypadContainer, false);


        // Both colour lists come from the board view and are shared by every keypad button set up
        // below.
        ColorStateList textColor = ButtonTintColors.createTextColors(getBoardView());

        ColorStateList tintColor = ButtonTintColors.createBackgroundTint(getBoardView());

        // Keyed by digit 1 to 9. Each button's tag is set to the same digit, and
        // updateButtonStates uses that tag to index valueCounts and to compare with the selected
        // number.
        HashMap<Integer, NumberButton> tempButtons = new HashMap<>();

        tempButtons.put(1, view.findViewById(R.id.button_1));
        tempButtons.put(2, view.findViewById(R.id.button_2));
        tempButtons.put(3, view.findViewById(R.id.button_3));
        tempButtons.put(4, view.findViewById(R.id.button_4));
        tempButtons.put(5, view.findViewById(R.id.button_5));
        tempButtons.put(6, view.findViewById(R.id.button_6));
        tempButtons.put(7, view.findViewById(R.id.button_7));
        tempButtons.put(8, view.findViewById(R.id.button_8));
        tempButtons.put(9, view.findViewById(R.id.button_9));

        for (Map.Entry<Integer, NumberButton> entry : tempButtons.entrySet()) {
            int i = entry.getKey();
            NumberButton numberButton = entry.getValue();
            numberButton.setTag(i);
            // Label, scaling and maxChar come from the board's font set, so the pad shows the same
            // symbols the board draws.
            numberButton.setSymbolToDisplay$app(getBoardView().getFontSet().getSymbol(i));
            numberButton.setScalingMultiplier$app(getBoardView().getFontSet().getScalingMultiplier());
            numberButton.setMaxChar$app(getBoardView().getFontSet().maxChar);
            numberButton.setOnClickListener(numberClickListener);

            // By default, add a repeater
            numberButton.setOnLongClickListener((View.OnLongClickListener) longClickRepeater.getValue());

            // Both flags follow control-panel settings read once here, at view creation, not on
            // later refreshes.
            numberButton.setShowNumbersPlaced$app(getControlPanel().getShowDigitCount$app());
            numberButton.setEnableAllNumbersPlaced$app(getControlPanel().getHighlightCompletedValues$app());
            numberButton.setBackgroundTintList(tintColor);
            numberButton.setTextColor(textColor);
        }
        // Assigned only after every digit button is configured; updateButtonStates skips the
        // digits while this is null.
        numberButtons = tempButtons;

        MaterialButton btn;

        btn = view.findViewById(R.id.button_clear);
        // Tag 0 matches a selected number of 0. onCellTapped treats that as clearing marks, and
        // updateButtonStates shows it by checking this button.
        btn.setTag(0);
        btn.setOnClickListener(numberClickListener);
        // Unlike the digits, a long press here goes to clearLongClickListener instead of the
        // repeater.
        btn.setOnLongClickListener(clearLongClickListener);
        btn.setBackgroundTintList(tintColor);
        btn.setIconTint(textColor);

        clearButton = btn;

        btn = view.findViewById(R.id.enter_number);
        // The four mode buttons share markClickListener and carry their edit-mode constant as tag.
        btn.setTag(EDIT_MODE_NORMAL);
        btn.setOnClickListener(markClickListener);
        btn.setBackgroundTintList(tintColor);
        btn.setIconTint(textColor);
        enterNumberButton = btn;

        btn = view.findViewById(R.id.primary_mark);
        btn.setTag(EDIT_MODE_EDIT);
        btn.setOnClickListener(markClickListener);
        btn.setBackgroundTintList(tintColor);
        btn.setIconTint(textColor);
        // Mark and background-colour buttons start disabled when the board is locked.
        btn.setEnabled(!getBoardView().getBoard().locked);
        setPrimaryMarkButton(btn);

        btn = view.findViewById(R.id.secondary_mark);
        btn.setTag(EDIT_MODE_CELL_MARK);
        btn.setOnClickListener(markClickListener);
        btn.setBackgroundTintList(tintColor);
        btn.setIconTint(textColor);
        btn.setEnabled(!getBoardView().getBoard().locked);
        // GONE rather than INVISIBLE, so the button takes no space while secondary marks are off
        // in the panel.
        btn.setVisibility(getControlPanel().secondaryMarksEnabled ? View.VISIBLE : View.GONE);
        setSecondaryMarkButton(btn);

        btn = view.findViewById(R.id.background_color);
        btn.setTag(EDIT_MODE_BACKGROUND);
        btn.setOnClickListener(markClickListener);
        btn.setBackgroundTintList(tintColor);
        btn.setEnabled(!getBoardView().getBoard().locked);
        // Likewise removed from the layout when background colours are off.
        btn.setVisibility(getControlPanel().backgroundColorsEnabled ? View.VISIBLE : View.GONE);
        setBackgroundColorButton(btn);

        // colorModeButton refers to the same button as backgroundColorButton.
        colorModeButton = getBackgroundColorButton();

        Button switchButton = view.findViewById(R.id.switch_input_mode);
        switchButton.setText(switchInputModeText);
        switchButton.setEnabled(getControlPanel().inputModeSwitchEnabled);
        switchButton.setTextColor(textColor);
        switchButton.setBackgroundTintList(tintColor);
        setSwitchInputModeButton(switchButton);

        // Runs last, once every button field is set.
        setBackgroundColorMode(getControlPanel().backgroundColorsEnabled);

        return view;
    }

    /**
     * The control panel itself is the inflation parent; a subclass can override this to supply a
     * different container.
     */
    public ViewGroup getKeypadContainer() {
        return panel;
    }

    /**
     * Example: with 3 selected, selecting a cell holding 7 makes 7 the selected number and
     * refreshes the buttons. An empty cell (value 0), a null cell or hasBoardListener false keeps
     * 3. The board's highlighted value is refreshed in every case.
     */
    @Override
    public final void onCellSelected(Cell cell) {
        if (hasBoardListener && cell != null) {
            int selectedValue = cell.value;
            if (selectedValue != 0 && selectedValue != getControlPanel().getSelectedNumber$app()) {
                getControlPanel().setSelectedNumber$app(cell.value);
                updateButtonStates();
            }
        }
        getBoardView().setHighlightedValue$app(getControlPanel().getSelectedNumber$app());
    }

    /**
     * The selected number is read once and applied according to the current edit mode; an edit
     * mode outside the four constants leaves the cell unchanged.
     */
    @Override
    public void onCellTapped(Cell cell) {
        int selectedNumber = getControlPanel().getSelectedNumber$app();
        switch (getControlPanel().getEditMode$app()) {
            case EDIT_MODE_NORMAL:
                enterValue(cell, selectedNumber, true);
                break;
            case EDIT_MODE_EDIT: {
                CandidateSet cellCandidates = CandidateSet.EMPTY;
                // 0 selected wipes every primary mark of the cell.
                if (selectedNumber == 0) {
                    getGame().setCellPrimaryMarks(cell, cellCandidates);
                } else if (selectedNumber >= 1 && selectedNumber < 10) {
                    cellCandidates = cell.primaryMarks.toggle(selectedNumber);
                    getGame().setCellPrimaryMarks(cell, cellCandidates);
                    // The board view is told only when the tap removed the mark, not when it added
                    // it.
                    if (!cellCandidates.contains(selectedNumber)) getBoardView().onMarkRemoved();
                }
                break;
            }
            case EDIT_MODE_CELL_MARK: {
                CandidateSet cellCandidates = CandidateSet.EMPTY;
                // Mirrors the primary-mark branch for secondary marks: 0 clears them all, 1 to 9
                // toggles one.
                if (selectedNumber == 0) {
                    getGame().setCellSecondaryMarks(cell, cellCandidates, true);
                } else if (selectedNumber >= 1 && selectedNumber < 10) {
                    cellCandidates = cell.secondaryMarks.toggle(selectedNumber);
                    getGame().setCellSecondaryMarks(cell, cellCandidates, true);
                    if (!cellCandidates.contains(selectedNumber)) getBoardView().onMarkRemoved();
                }
                break;
            }
            case EDIT_MODE_BACKGROUND: {
                // tapping a cell that already has this color clears it
                if (selectedNumber == cell.backgroundColor) {
                    // Example: with colour 4 selected, tapping a cell already coloured 4 sets it
                    // to 0.
                    selectedNumber = 0;
                }
                getGame().setCellBackgroundColor(selectedNumber, cell);
                break;
            }
        }
    }

    /**
     * Refreshes every button state each time this input method becomes active.
     */
    @Override
    public void onActivated() {
        updateButtonStates();
    }

    @Override
    public void updateButtonStates() {
        int highlightedValue;
        // The edit mode decides which of the four mode buttons is checked, and the rest are
        // unchecked. The three optional mode buttons are null-checked, but enterNumberButton is
        // not, so createView must have run. An unknown mode leaves all checked states as they
        // were.
        int editMode = getControlPanel().getEditMode$app();

        // In background-colour mode each digit button is tinted with its own colour from
        // CommandKey.getColor instead of the shared state list.
        boolean invertCandidateColors = editMode == EDIT_MODE_BACKGROUND;

        // Set appropriate states for this buttons
        switch (getControlPanel().getEditMode$app()) {
            case EDIT_MODE_NORMAL:
                enterNumberButton.setChecked(true);
                if (getPrimaryMarkButton() != null)
                    getPrimaryMarkButton().setChecked(false);
                if (getSecondaryMarkButton() != null)
                    getSecondaryMarkButton().setChecked(false);
                if (getBackgroundColorButton() != null)
                    getBackgroundColorButton().setChecked(false);
                break;
            case EDIT_MODE_EDIT:
                enterNumberButton.setChecked(false);
                if (getPrimaryMarkButton() != null)
                    getPrimaryMarkButton().setChecked(true);
                if (getSecondaryMarkButton() != null)
                    getSecondaryMarkButton().setChecked(false);
                if (getBackgroundColorButton() != null)
                    getBackgroundColorButton().setChecked(false);
                break;
            case EDIT_MODE_CELL_MARK:
                enterNumberButton.setChecked(false);
                if (getPrimaryMarkButton() != null)
                    getPrimaryMarkButton().setChecked(false);
                if (getSecondaryMarkButton() != null)
                    getSecondaryMarkButton().setChecked(true);
                if (getBackgroundColorButton() != null)
                    getBackgroundColorButton().setChecked(false);
                break;
            case EDIT_MODE_BACKGROUND:
                enterNumberButton.setChecked(false);
                if (getPrimaryMarkButton() != null)
                    getPrimaryMarkButton().setChecked(false);
                if (getSecondaryMarkButton() != null)
                    getSecondaryMarkButton().setChecked(false);
                if (getBackgroundColorButton() != null)
                    getBackgroundColorButton().setChecked(true);
                break;
        }
        // Counts are indexed by digit, so the array needs at least 10 entries for valueCounts[9]
        // to be valid.
        Integer[] valueCounts = getGame().puzzleData.getValueCounts();

        // A ColorStateList takes the first row that matches. The all_numbers_placed row must stay
        // above the plain enabled row or it is never used. Checked buttons skip it and get the
        // highlighted color. The empty last row catches disabled buttons. A completed digit takes
        // the selected-cell colour, set apart from the given-value colour of the others.
        ColorStateList tintColor = new ColorStateList(
                new int[][]{
                        new int[]{R.attr.all_numbers_placed, android.R.attr.state_enabled, -android.R.attr.state_checked},
                        new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                        new int[]{android.R.attr.state_enabled},
                        new int[]{}
                },
                new int[]{
                        getBoardView().getBackgroundSelected().getColor(),
                        getBoardView().getBackgroundHighlighted().getColor(),
                        getBoardView().getBackgroundGivenValue().getColor(),
                        getBoardView().getBackground_2().getColor()
                }
        );

        // Null until createView has built the digit buttons.
        if (numberButtons != null) {

            for (NumberButton button : (Iterable<NumberButton>) numberButtons.values()) {
                int buttonValue = (Integer) button.getTag();
                // Only the button whose tag equals the selected number is checked, and it also
                // takes focus.
                if (getControlPanel().getSelectedNumber$app() == buttonValue) {
                    button.setChecked(true);
                    button.requestFocus();
                } else {
                    button.setChecked(false);
                }
                if (invertCandidateColors) {
                    button.setBackgroundTintList(ColorStateList.valueOf(CommandKey.getColor(getContext(), buttonValue, null)));
                } else {
                    button.setBackgroundTintList(tintColor);
                }
                // Example: if valueCounts[5] is 9, the 5 button receives 9 as its placed count.
                button.setNumbersPlaced(valueCounts[buttonValue]);
            }
        }
        // Clear is checked exactly when the selected number is 0.
        clearButton.setChecked(getControlPanel().getSelectedNumber$app() == 0);

        // When the board view's highlightSuppressed is set, 0 is passed instead of the selected
        // number.
        highlightedValue = !getBoardView().highlightSuppressed
                ? getControlPanel().getSelectedNumber$app()
                : 0;
        getBoardView().setHighlightedValue$app(highlightedValue);
    }
}
