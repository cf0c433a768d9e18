/*
 * Paints the 9x9 cells of the game's board and turns touches into selection, taps and a long-press
 * dialog. onSizeChanged derives the cell size and every text size, and onDraw and cellAt depend on
 * those values. onDraw picks each cell's background by a fixed priority in backgroundOf, draws the
 * value or marks in drawCell, and draws the grid lines last. The selection lives in selectedCell
 * and is reported through OnCellListener. The long-press Runnable and the touch handler share
 * longPressed, so a press that opened the dialog does not also count as a tap.
 */
package org.moire.opensudoku.gui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import java.util.List;

import org.moire.opensudoku.R;

import unnamed.Cell;
import unnamed.CellValueClickListener;
import unnamed.CommandKey;
import unnamed.FontSet;
import unnamed.Game;
import unnamed.SudokuBoard;
import unnamed.SudokuPlayAction;

/**
 * The 9x9 board: values, givens, primary marks (small, in the cell's 3x3 spots), secondary marks
 * (a line across the middle), cell colours, the selected cell, the cells of the highlighted value
 * and of a hint, and wrong values by the hint mode. A touch selects a cell, lifting the finger taps
 * it, and a long press opens the cell's value dialog. As a read-only preview it takes no touches.
 */
public class SudokuBoardView extends View {
    /** Told when a cell is selected and when it is tapped. */
    public interface OnCellListener {
        void onCellSelected(Cell cell);

        void onCellTapped(Cell cell);
    }

    public Game game;
    private SudokuBoard board;
    private OnCellListener onCellListener;
    public Cell selectedCell;
    /**
     * 0 means no value is highlighted.
     */
    private int highlightedValue;
    // cells a shown hint is about
    public List<Cell> hintCells;
    private boolean readOnlyPreview;
    public boolean autoAdvance;
    // while set (a hint is shown), the selected number is not highlighted
    public boolean highlightSuppressed;
    private boolean highlightDirectlyWrongValues = true;
    private boolean highlightIndirectlyWrongValues;
    /**
     * Holds the symbols shown for the digits, plus the widest character and the scale factor used
     * to size the text.
     */
    private FontSet fontSet = new FontSet("123456789", 1f, '8');

    private final Paint linePaint = new Paint();
    private final Paint sectorLinePaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textReadOnlyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textInvalidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint primaryMarksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondaryMarksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint background_2 = new Paint();
    private final Paint backgroundGivenValue = new Paint();
    private final Paint backgroundSelected = new Paint();
    private final Paint backgroundHighlighted = new Paint();
    /**
     * A single paint for every cell that has its own colour; it is recoloured just before each
     * such cell is drawn.
     */
    private final Paint cellColorPaint = new Paint();

    /**
     * Set in onSizeChanged and 0 until then.
     */
    private float cellWidth;
    private float cellHeight;

    /**
     * Runs after the long-press timeout unless a move to another cell, a lift or a cancel removes
     * it first. Given cells open no dialog.
     */
    private final Runnable longPress = () -> {
        longPressed = true;
        if (selectedCell != null && selectedCell.editable) {
            showValueDialog(selectedCell);
        }
    };
    /**
     * Set when the long press fires, so the following ACTION_UP does not also tap the cell; reset
     * on each ACTION_DOWN.
     */
    private boolean longPressed;

    public SudokuBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(context.getColor(R.color.board_line));
        sectorLinePaint.setColor(context.getColor(R.color.board_line));
        textPaint.setColor(context.getColor(R.color.board_text));
        textReadOnlyPaint.setColor(context.getColor(R.color.board_text_given));
        textReadOnlyPaint.setFakeBoldText(true);
        textInvalidPaint.setColor(context.getColor(R.color.board_text_wrong));
        primaryMarksPaint.setColor(context.getColor(R.color.board_marks));
        secondaryMarksPaint.setColor(context.getColor(R.color.board_secondary_marks));
        background_2.setColor(context.getColor(R.color.board_background_2));
        backgroundGivenValue.setColor(context.getColor(R.color.board_background_given));
        backgroundSelected.setColor(context.getColor(R.color.board_background_selected));
        backgroundHighlighted.setColor(context.getColor(R.color.board_background_highlighted));
        // Centred text lets drawCell pass the middle of a cell or of a mark spot as x.
        for (Paint paint : new Paint[]{textPaint, textReadOnlyPaint, textInvalidPaint, primaryMarksPaint, secondaryMarksPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
        }
        setFocusable(true);
    }

    /** Shows the game's board; a change of any cell redraws it. */
    public void setGame(Game game) {
        this.game = game;
        this.board = game.puzzleData;
        board.addOnChangeListener(new SudokuPlayAction(0, this, SudokuBoardView.class, "postInvalidate", "postInvalidate()V", (byte) 3)::invoke);
        invalidate();
    }

    public SudokuBoard getBoard() {
        return board;
    }

    public void setOnCellListener(OnCellListener listener) {
        this.onCellListener = listener;
    }

    public FontSet getFontSet() {
        return fontSet;
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public Paint getTextReadOnlyPaint() {
        return textReadOnlyPaint;
    }

    public Paint getBackgroundGivenValue() {
        return backgroundGivenValue;
    }

    public Paint getBackgroundHighlighted() {
        return backgroundHighlighted;
    }

    public Paint getBackgroundSelected() {
        return backgroundSelected;
    }

    public Paint getBackground_2() {
        return background_2;
    }

    public void setHighlightedValue$app(int value) {
        highlightedValue = value;
        invalidate();
    }

    public int getHighlightedValue$app() {
        return highlightedValue;
    }

    public void setReadOnlyPreview(boolean readOnlyPreview) {
        this.readOnlyPreview = readOnlyPreview;
        invalidate();
    }

    public void setHighlightDirectlyWrongValues$app(boolean highlight) {
        highlightDirectlyWrongValues = highlight;
        invalidate();
    }

    public void setHighlightIndirectlyWrongValues$app(boolean highlight) {
        highlightIndirectlyWrongValues = highlight;
        invalidate();
    }

    /** A removed mark may leave the cell looking the same, so the removal is felt. */
    public void onMarkRemoved() {
        performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
    }

    public void selectCell(Cell cell) {
        selectedCell = cell;
        if (onCellListener != null) {
            onCellListener.onCellSelected(cell);
        }
        invalidate();
    }

    /** Selects the next cell along the row, then on to the next row; the last cell stays. */
    public void advanceSelection() {
        // With no selection there is nothing to advance from.
        if (selectedCell == null) {
            return;
        }
        // Row-major index of the next cell. Example: row 2, column 8 gives 27, which is row 3,
        // column 0.
        int index = selectedCell.row * 9 + selectedCell.column + 1;
        if (index < 81) {
            selectCell(board.cells[index / 9][index % 9]);
        }
    }

    /** The value dialog: one button per digit and one that empties the cell. */
    public void showValueDialog(Cell cell) {
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(5);
        // The dialog is created before the buttons so that their click handlers can pass it on and
        // dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle(cell.name).setView(grid).create();
        // Makes ten buttons. Value 10 becomes digit 0 through the modulo, so the clear button
        // comes last, after 9, and the five columns make two rows.
        for (int value = 1; value <= 10; value++) {
            int digit = value % 10;
            Button button = new Button(getContext());
            button.setText(digit == 0 ? getContext().getString(R.string.clear) : fontSet.getSymbol(digit));
            DialogInterface.OnClickListener listener = new CellValueClickListener(this, cell, digit);
            // These are grid buttons, not dialog buttons, so each click passes the dialog and
            // BUTTON_POSITIVE to the listener itself and then closes the dialog.
            button.setOnClickListener(v -> {
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                dialog.dismiss();
            });
            grid.addView(button);
        }
        dialog.show();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // square, as large as the space allows; an unbounded side follows the other
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width
                : MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? height : Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        cellWidth = (w - getPaddingLeft() - getPaddingRight()) / 9f;
        cellHeight = (h - getPaddingTop() - getPaddingBottom()) / 9f;
        sectorLinePaint.setStrokeWidth(Math.max(2f, cellWidth / 20f));
        // the widest symbol fills at most 70% of a cell
        textPaint.setTextSize(1f);
        // Example: 108.9 px cells and a width of 0.55 give min(81.7, 138.6) = 81.7 px at
        // multiplier 1. Primary marks then get about 27 px, a third, so three fit across a cell.
        float size = Math.min(cellHeight * 0.75f, cellWidth * 0.7f / Math.max(textPaint.measureText(String.valueOf(fontSet.maxChar)), 0.01f))
                * fontSet.getScalingMultiplier();
        textPaint.setTextSize(size);
        textReadOnlyPaint.setTextSize(size);
        textInvalidPaint.setTextSize(size);
        primaryMarksPaint.setTextSize(size / 3f);
        // Smaller than the primary marks so that several digits fit on one line.
        secondaryMarksPaint.setTextSize(size / 3.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // There is nothing to draw until setGame has run.
        if (board == null) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (Cell[] row : board.cells) {
            for (Cell cell : row) {
                float x = left + cell.column * cellWidth;
                float y = top + cell.row * cellHeight;
                Paint back = backgroundOf(cell);
                // A null background leaves the view's own background showing.
                if (back != null) {
                    canvas.drawRect(x, y, x + cellWidth, y + cellHeight, back);
                }
                drawCell(canvas, cell, x, y);
            }
        }
        float width = cellWidth * 9;
        float height = cellHeight * 9;
        // Lines are drawn after all cells so no cell background covers them. i = 0, 3, 6 and 9 are
        // box borders and get the thicker sector paint.
        for (int i = 0; i <= 9; i++) {
            Paint paint = i % 3 == 0 ? sectorLinePaint : linePaint;
            canvas.drawLine(left + i * cellWidth, top, left + i * cellWidth, top + height, paint);
            canvas.drawLine(left, top + i * cellHeight, left + width, top + i * cellHeight, paint);
        }
    }

    /**
     * The first match wins: selection, hint cell, highlighted value, the cell's own colour, given
     * value, then box shading. A read-only preview shows no selection or highlighted value but
     * still shows hint cells.
     */
    private Paint backgroundOf(Cell cell) {
        if (!readOnlyPreview && cell == selectedCell) {
            return backgroundSelected;
        }
        if (hintCells != null && hintCells.contains(cell)) {
            return backgroundHighlighted;
        }
        if (!readOnlyPreview && !highlightSuppressed && highlightedValue != 0
                && (cell.value == highlightedValue || (cell.value == 0 && cell.primaryMarks.contains(highlightedValue)))) {
            return backgroundHighlighted;
        }
        if (cell.backgroundColor != 0) {
            cellColorPaint.setColor(CommandKey.getColor(getContext(), cell.backgroundColor, null));
            return cellColorPaint;
        }
        if (!cell.editable) {
            return backgroundGivenValue;
        }
        // every other box is shaded; the others show the view's own background
        return (cell.row / 3 + cell.column / 3) % 2 == 1 ? background_2 : null;
    }

    private void drawCell(Canvas canvas, Cell cell, float x, float y) {
        if (cell.value != 0) {
            // Given values always use the given paint, so only editable values are checked for
            // being wrong.
            Paint paint = !cell.editable ? textReadOnlyPaint : isWrong(cell) ? textInvalidPaint : textPaint;
            // ascent is negative, so this centres the glyph vertically. Example: cell height 100,
            // ascent -60 and descent 15 give a baseline at y + 72.5.
            float baseline = y + (cellHeight - paint.ascent() - paint.descent()) / 2f;
            canvas.drawText(fontSet.getSymbol(cell.value), x + cellWidth / 2f, baseline, paint);
            // A cell with a value shows no marks.
            return;
        }
        for (int digit = 1; digit <= 9; digit++) {
            if (cell.primaryMarks.contains(digit)) {
                // Digit d sits in column (d-1) % 3 and row (d-1) / 3 of a 3x3 grid inside the
                // cell. Example: digit 6 lands in column 2, row 1, at x plus 2.5 thirds of the
                // cell width.
                float markX = x + ((digit - 1) % 3 + 0.5f) * cellWidth / 3f;
                float markY = y + ((digit - 1) / 3 + 0.5f) * cellHeight / 3f - (primaryMarksPaint.ascent() + primaryMarksPaint.descent()) / 2f;
                canvas.drawText(fontSet.getSymbol(digit), markX, markY, primaryMarksPaint);
            }
        }
        // Secondary marks are joined in digit order into one centred string.
        StringBuilder secondary = new StringBuilder();
        for (int digit = 1; digit <= 9; digit++) {
            if (cell.secondaryMarks.contains(digit)) {
                secondary.append(fontSet.getSymbol(digit));
            }
        }
        if (secondary.length() > 0) {
            float baseline = y + (cellHeight - secondaryMarksPaint.ascent() - secondaryMarksPaint.descent()) / 2f;
            canvas.drawText(secondary.toString(), x + cellWidth / 2f, baseline, secondaryMarksPaint);
        }
    }

    /** Direct: the value repeats in the cell's row, column or box. Indirect: it is not the solution. */
    public boolean isWrong(Cell cell) {
        // One loop index walks the row, the column and the box at the same time.
        if (highlightDirectlyWrongValues) {
            for (int i = 0; i < 9; i++) {
                Cell inRow = board.cells[cell.row][i];
                Cell inColumn = board.cells[i][cell.column];
                // Finds box cell i. Example: cell (4, 7) has its box at rows 3-5 and columns 6-8,
                // and i = 5 gives (4, 8).
                Cell inBox = board.cells[cell.row / 3 * 3 + i / 3][cell.column / 3 * 3 + i % 3];
                if ((inRow != cell && inRow.value == cell.value) || (inColumn != cell && inColumn.value == cell.value)
                        || (inBox != cell && inBox.value == cell.value)) {
                    return true;
                }
            }
        }
        // Reached only when direct checking is off or found no clash. A solution of 0 counts as
        // unknown and marks nothing wrong.
        if (highlightIndirectlyWrongValues && game != null) {
            int solution = game.solutionOf(cell);
            return solution != 0 && solution != cell.value;
        }
        return false;
    }

    private Cell cellAt(float x, float y) {
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        int row = (int) ((y - getPaddingTop()) / cellHeight);
        // Touches in the padding beyond the grid give null, and the touch handler then ignores
        // them.
        return row >= 0 && row < 9 && column >= 0 && column < 9 ? board.cells[row][column] : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go on to other views.
        if (readOnlyPreview || board == null) {
            return false;
        }
        Cell cell = cellAt(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                // Drops any long press left from an earlier touch before starting this touch's
                // timer.
                removeCallbacks(longPress);
                postDelayed(longPress, android.view.ViewConfiguration.getLongPressTimeout());
                // fall through: the touched cell is selected
            case MotionEvent.ACTION_MOVE:
                if (cell != null && cell != selectedCell) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // moving to another cell is no long press
                        removeCallbacks(longPress);
                    }
                    selectCell(cell);
                }
                // Consuming the event keeps the move, up and cancel events of this touch coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                // A long press that already fired has handled this touch, so it is not also a tap.
                // Lifting outside the grid taps nothing.
                if (cell != null && !longPressed && onCellListener != null) {
                    onCellListener.onCellTapped(cell);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                return true;
        }
        // Other actions are not consumed.
        return false;
    }
}
