/*
 * Draws a digit button whose text size is fitted to the button and to the widest expected
 * character, with an optional count in the top-right corner. The setters store state, then ask for
 * a new layout, a redraw or a drawable-state refresh, whichever that state affects.
 * onCreateDrawableState adds the all_numbers_placed state when it is enabled and the count reaches
 * nine. onSizeChanged recomputes both text sizes.
 */
package org.moire.opensudoku.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import org.moire.opensudoku.R;

/**
 * A keypad button for one digit: its symbol, how many of the digit the board holds in a corner,
 * and the all_numbers_placed state once all nine are placed, which its tint shows.
 */
public class NumberButton extends MaterialButton {
    private static final int[] ALL_NUMBERS_PLACED = {R.attr.all_numbers_placed};

    private float scalingMultiplier = 1f;
    /**
     * The character measured as the widest symbol when the text size is fitted.
     */
    private char maxChar = '8';
    private boolean showNumbersPlaced;
    private boolean enableAllNumbersPlaced;
    private int numbersPlaced;
    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        countPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public void setSymbolToDisplay$app(String symbol) {
        setText(symbol);
    }

    public void setScalingMultiplier$app(float multiplier) {
        scalingMultiplier = multiplier;
        requestLayout();
    }

    public void setMaxChar$app(char maxChar) {
        this.maxChar = maxChar;
        requestLayout();
    }

    public void setShowNumbersPlaced$app(boolean show) {
        showNumbersPlaced = show;
        invalidate();
    }

    public void setEnableAllNumbersPlaced$app(boolean enable) {
        enableAllNumbersPlaced = enable;
        refreshDrawableState();
    }

    public void setNumbersPlaced(int count) {
        numbersPlaced = count;
        refreshDrawableState();
        invalidate();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one slot more than the caller needs, because mergeDrawableStates writes into
        // this array and needs room for the added state.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        // Any count of 9 or more counts as all placed.
        if (enableAllNumbersPlaced && numbersPlaced >= 9) {
            mergeDrawableStates(state, ALL_NUMBERS_PLACED);
        }
        return state;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // the widest symbol takes at most half the button
        Paint paint = new Paint(getPaint());
        paint.setTextSize(1f);
        // Gives the width of maxChar per pixel of text size; the floor keeps a zero-width glyph
        // from dividing by zero. Example: w=100, h=80 and a width of 0.55 give min(40, 90.9) = 40
        // px at multiplier 1.
        float width = Math.max(paint.measureText(String.valueOf(maxChar)), 0.01f);
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, Math.min(h * 0.5f, w * 0.5f / width) * scalingMultiplier);
        // An 80 px tall button gets a 16 px count.
        countPaint.setTextSize(h / 5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showNumbersPlaced) {
            // Uses the text colour of the current state, so the count changes colour with the
            // digit.
            countPaint.setColor(getCurrentTextColor());
            // The count is right-aligned (set in the constructor) at half the right padding, with
            // its baseline one text size below half the top padding.
            canvas.drawText(String.valueOf(numbersPlaced), getWidth() - getPaddingRight() / 2f, getPaddingTop() / 2f + countPaint.getTextSize(), countPaint);
        }
    }
}
