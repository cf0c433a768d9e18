/*
 * Holds one untyped content object whose role depends on the constructor used, and acts as a
 * command, a cancel listener and a keyboard controller. As a 9x9x9 Boolean candidate grid, it
 * counts and eliminates Sudoku candidates and picks the cell with the fewest. As a codec wrapping
 * such a grid, it turns a uniquely solvable board into a text code and back. Encoding and decoding
 * visit cells in the same most-constrained order, so each solved digit is stored as its position
 * among that cell's remaining candidates. Each method casts content to the type it needs, so it
 * works only on an instance built for that role.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.SpecialEffectsController;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class CandidateGrid implements ViewCommand, CancelListener, KeyboardController {
    /**
     * Typed only as Object: the constructor chosen decides whether it holds a candidate array, an
     * inner CandidateGrid, a list, a View, a keyboard controller or any object passed in, such as
     * a swipe behavior or an operation.
     */
    public Object content;

    // kind 6: 9x9x9 candidate flags; kind 7: codec over a fresh candidate grid; otherwise a spread list
    public CandidateGrid(byte kind) {
        switch (kind) {
            default: 
                break;
            case 6: 
                Boolean[][][] candidates = new Boolean[9][][];
                for (int row = 0; row < 9; ++row) {
                    Boolean[][] rowCandidates;
                    candidates[row] = rowCandidates = new Boolean[9][];
                    for (int column = 0; column < 9; ++column) {
                        Boolean[] cellCandidates;
                        rowCandidates[column] = cellCandidates = new Boolean[9];
                        for (int digit = 0; digit < 9; ++digit) {
                            cellCandidates[digit] = Boolean.TRUE;
                        }
                    }
                }
                this.content = candidates;
                return;
            case 7: 
                this.content = new CandidateGrid((byte)6);
                return;
        }
        // Any other kind, for example 0, gets an empty ArrayList with room for three elements,
        // which addSpread then fills.
        this.content = new ArrayList(3);
    }

    public CandidateGrid(Object object) {
        this.content = object;
    }

    public CandidateGrid() {
    }

    public CandidateGrid(View view) {
        // API 30 and later use ImeHidingBackCallback. Older levels wrap the view in a
        // CandidateGrid whose hideKeyboard goes through InputMethodManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ImeHidingBackCallback controller = new ImeHidingBackCallback(view);
            controller.view = view;
            this.content = controller;
            return;
        }
        this.content = new CandidateGrid((Object)view);
    }

    @Override
    public boolean swipeOut(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior)this.content;
        if (swipeDismissBehavior.canSwipeDismissView()) {
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // The offset is the negative width, sliding the view left, when the swipe runs
            // start-to-end in a right-to-left layout or end-to-start in a left-to-right layout.
            // Otherwise it is the positive width: a left-to-right layout with START_TO_END moves
            // the view right by its own width.
            int offset = swipeDismissBehavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl || swipeDismissBehavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl ? -view.getWidth() : view.getWidth();
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0F);
            if (swipeDismissBehavior.listener != null) {
                swipeDismissBehavior.listener.onDismiss(view);
            }
            // The view is moved and made invisible before the listener is told, and true reports
            // that the dismissal happened.
            return true;
        }
        return false;
    }

    @Override
    public void onCancel() {
        ((SpecialEffectsController.Operation)this.content).cancel();
    }

    /**
     * Appends the elements of an array, Collection, Iterable or Iterator to the list in content,
     * in iteration order. A null container or an empty array adds nothing, and any other type
     * throws UnsupportedOperationException.
     */
    public void addSpread(Object container) {
        ArrayList list = (ArrayList)this.content;
        if (container != null) {
            if (container instanceof Object[]) {
                Object[] array = (Object[])container;
                if (array.length > 0) {
                    // Grows the list once for the whole array rather than element by element.
                    list.ensureCapacity(list.size() + array.length);
                    Collections.addAll(list, array);
                    return;
                }
            } else {
                if (container instanceof Collection) {
                    list.addAll((Collection)container);
                    return;
                }
                if (container instanceof Iterable) {
                    for (Object element : (Iterable)container) {
                        list.add(element);
                    }
                } else {
                    if (!(container instanceof Iterator)) {
                        throw new UnsupportedOperationException("Don't know how to spread "
                                + String.valueOf(container.getClass()));
                    }
                    Iterator iterator = (Iterator)container;
                    while (iterator.hasNext()) {
                        list.add(iterator.next());
                    }
                }
            }
        }
    }

    /**
     * Counts the TRUE flags of one cell, giving 0 to 9. A count of 0 means the cell has already
     * been placed or has no digit left.
     */
    public int countCandidates(int searchRow, int searchColumn) {
        Boolean[] cellFlags = ((Boolean[][][])this.content)[searchRow][searchColumn];
        int candidatesCount = 0;
        for (Boolean flag : cellFlags) {
            if (!flag.booleanValue()) continue;
            ++candidatesCount;
        }
        return candidatesCount;
    }

    /**
     * Places a zero-based digit by clearing it from every cell of the row, the column and the 3x3
     * box. It then clears all nine flags of the cell itself, so that cell counts 0 candidates and
     * findMostConstrainedCell never picks it again.
     */
    public void eliminateCandidate(int eliminateRow, int eliminateColumn, int eliminateValue) {
        Boolean[][][] flagsMatrix = (Boolean[][][])this.content;
        int index = 0;
        while (index < 9) {
            flagsMatrix[eliminateRow][index][eliminateValue] = false;
            ++index;
        }
        for (index = 0; index < 9; ++index) {
            flagsMatrix[index][eliminateColumn][eliminateValue] = false;
        }
        // Integer division snaps to the box corner: row 4, column 7 gives a box starting at row 3,
        // column 6, which covers rows 3 to 5 and columns 6 to 8.
        int blockFirstRow = eliminateRow / 3 * 3;
        int blockFirstColumn = eliminateColumn / 3 * 3;
        int blockRow = blockFirstRow;
        int blockLastRow = blockFirstRow + 2;
        if (blockRow <= blockLastRow) {
            while (true) {
                int blockColumn = blockFirstColumn;
                int blockLastColumn = blockFirstColumn + 2;
                if (blockColumn <= blockLastColumn) {
                    while (true) {
                        flagsMatrix[blockRow][blockColumn][eliminateValue] = false;
                        if (blockColumn == blockLastColumn) break;
                        ++blockColumn;
                    }
                }
                if (blockRow == blockLastRow) break;
                ++blockRow;
            }
        }
        for (index = 0; index < 9; ++index) {
            flagsMatrix[eliminateRow][eliminateColumn][index] = false;
        }
    }

    /**
     * Used when content is a View: asks the input method service to hide the soft keyboard for
     * that view's window. A null view does nothing.
     */
    public void hideKeyboard() {
        View view = (View)this.content;
        if (view != null) {
            ((InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns the first cell, in row-major order, with the fewest candidates above zero. Ties keep
     * the earlier cell because the comparison is strict. On a fresh grid every cell has 9
     * candidates, so (0, 0) wins. If no cell has any candidate, the default (0, 0) is returned.
     */
    public ValuePair findMostConstrainedCell() {
        ValuePair optimalCellLocation = new ValuePair(0, 0);
        int optimalMaxConstraintsCount = Integer.MAX_VALUE;
        for (int row = 0; row < 9; ++row) {
            for (int column = 0; column < 9; ++column) {
                int candidatesCount = this.countCandidates(row, column);
                if (candidatesCount <= 0 || candidatesCount >= optimalMaxConstraintsCount) continue;
                optimalMaxConstraintsCount = candidatesCount;
                optimalCellLocation = new ValuePair(row, column);
            }
        }
        return optimalCellLocation;
    }

    /**
     * Returns an empty string unless the board has exactly one solution. It returns null, after
     * reporting an error, if a solved digit is not among the cell's remaining candidates. This
     * method and solveEncoded both consume the candidate grid held in content, so each expects
     * that grid with all candidates still set, as kind 7 builds it.
     */
    public String encodePuzzle(SudokuBoard input) {
        int cellColumn;
        int cellRow;
        ValuePair location;
        int digit;
        BigInteger factor;
        CandidateGrid grid = (CandidateGrid)this.content;
        // A null input throws NullPointerException here.
        input.getClass();
        SudokuBoard checkedPuzzle = input.copy();
        Cell[][] cellsMatrix = checkedPuzzle.cells;
        if (checkedPuzzle.countSolutions() != 1) {
            return "";
        }
        // low 81 bits: which cells are given
        BigInteger sourceData = BigInteger.ZERO;
        for (int row = 0; row < 9; ++row) {
            for (int column = 0; column < 9; ++column) {
                BigInteger previousSource = sourceData;
                previousSource.getClass();
                // Shifting before setting the bit puts cell (0, 0) in bit 80 and cell (8, 8) in
                // bit 0, which is the order solveEncoded reads them back in.
                sourceData = previousSource.shiftLeft(1);
                sourceData.getClass();
                if (cellsMatrix[row][column].value == 0) continue;
                BigInteger one = BigInteger.ONE;
                one.getClass();
                sourceData = sourceData.or(one);
                sourceData.getClass();
            }
        }
        BigInteger compressedData = BigInteger.valueOf(0L);
        compressedData.getClass();
        BigInteger hiddenDataShiftFactor = BigInteger.valueOf(1L);
        hiddenDataShiftFactor.getClass();
        // each solved digit is stored as its index among the cell's remaining candidates
        cellLoop:
        for (int fillingCellCounter = 0; fillingCellCounter < 81; ++fillingCellCounter) {
            location = grid.findMostConstrainedCell();
            cellRow = ((Number)location.first).intValue();
            cellColumn = ((Number)location.second).intValue();
            digit = cellsMatrix[cellRow][cellColumn].value;
            if (digit == 0) {
                // Empty cells take their digit from the solution, so all 81 solved digits are
                // encoded.
                digit = cellsMatrix[cellRow][cellColumn].solution;
            }
            int cellValue = digit - 1;
            int numberIndex = 0;
            for (int k = 0; k < 9; ++k) {
                if (((Boolean[][][])grid.content)[cellRow][cellColumn][k]) {
                    if (k == cellValue) {
                        BigInteger numberIndexBigInteger = BigInteger.valueOf(numberIndex);
                        numberIndexBigInteger.getClass();
                        // Builds a mixed-radix number in which each index is weighted by the
                        // product of the earlier cells' candidate counts. For example, a first
                        // cell (0, 0) with 9 candidates and digit 5 adds 4 x 1 and makes the
                        // factor 9. A next cell with 6 candidates and index 2 then adds 2 x 9 = 18
                        // and makes the factor 54.
                        BigInteger stepOfCurrentNumber = numberIndexBigInteger.multiply(hiddenDataShiftFactor);
                        stepOfCurrentNumber.getClass();
                        compressedData = compressedData.add(stepOfCurrentNumber);
                        compressedData.getClass();
                        // The count is taken before eliminateCandidate runs, which matches the
                        // radix that solveEncoded divides by.
                        BigInteger candidatesCount = BigInteger.valueOf(grid.countCandidates(cellRow, cellColumn));
                        candidatesCount.getClass();
                        hiddenDataShiftFactor = hiddenDataShiftFactor.multiply(candidatesCount);
                        hiddenDataShiftFactor.getClass();
                        grid.eliminateCandidate(cellRow, cellColumn, cellValue);
                        continue cellLoop;
                    }
                    ++numberIndex;
                }
            }
            Errors.report("This is not a solvable Sudoku");
            return null;
        }
        factor = BigInteger.valueOf(81);
        factor.getClass();
        BigInteger compressedDataShifted = compressedData.shiftLeft(factor.intValue());
        compressedDataShifted.getClass();
        // The given-cell bits sit below the digit number, and the 81-bit shift keeps the two from
        // overlapping.
        sourceData = compressedDataShifted.or(sourceData);
        sourceData.getClass();
        String result = "";
        while (true) {
            BigInteger zero = BigInteger.valueOf(0L);
            zero.getClass();
            if (sourceData.compareTo(zero) <= 0) break;
            // Writes the number in base CodeAlphabet.base, prepending each remainder's character
            // so the most significant digit comes first. A zero number gives an empty string.
            char character = CodeAlphabet.chars[sourceData.remainder(CodeAlphabet.base).intValue()];
            sourceData = sourceData.divide(CodeAlphabet.base);
            sourceData.getClass();
            result = character + result;
        }
        return result;
    }

    /**
     * Reverses encodePuzzle: reads the code as a base CodeAlphabet.base number and refills the
     * solved board, visiting cells in the same most-constrained order. It then blanks each cell
     * whose given bit is clear and returns the serialized board.
     */
    public String solveEncoded(String code) {
        CandidateGrid grid = (CandidateGrid)this.content;
        // A null code throws NullPointerException here.
        code.getClass();
        BigInteger zeroValue = BigInteger.valueOf(0L);
        zeroValue.getClass();
        BigInteger compressedData = zeroValue;
        int i = 0;
        while (i < code.length()) {
            char character = code.charAt(i);
            BigInteger shifted = compressedData.multiply(CodeAlphabet.base);
            shifted.getClass();
            Object mappedValue = CodeAlphabet.charValues.get(character);
            // If the lookup yields null, getClass throws NullPointerException.
            mappedValue.getClass();
            BigInteger digitValue = BigInteger.valueOf(((Number)mappedValue).intValue());
            digitValue.getClass();
            compressedData = shifted.add(digitValue);
            compressedData.getClass();
            ++i;
        }
        // bits above the lowest 81 hold the candidate indexes of the solution
        BigInteger sourceData = compressedData.shiftRight(81);
        sourceData.getClass();
        SudokuBoard board = CollectionUtil.newBoard();
        Cell[][] cellsMatrix = board.cells;
        cellLoop:
        for (int fillingCellCounter = 0; fillingCellCounter < 81; ++fillingCellCounter) {
            ValuePair location = grid.findMostConstrainedCell();
            int row = ((Number)location.first).intValue();
            int column = ((Number)location.second).intValue();
            // A cell left with no candidates divides by one and finds no digit below, so the
            // code is reported as not solvable.
            BigInteger candidatesCountBigInteger = BigInteger.valueOf(Math.max(grid.countCandidates(row, column), 1));
            candidatesCountBigInteger.getClass();
            // Taking the remainder and then dividing peels off one mixed-radix digit per cell, in
            // the order encodePuzzle added them. With 9 candidates and data 22, index 4 is read
            // and 2 carries on to the next cell.
            BigInteger cellValueIndexBigInteger = sourceData.remainder(candidatesCountBigInteger);
            cellValueIndexBigInteger.getClass();
            int cellValueIndex = cellValueIndexBigInteger.intValue();
            sourceData = sourceData.divide(candidatesCountBigInteger);
            sourceData.getClass();
            int numberIndex = 0;
            for (int k = 0; k < 9; ++k) {
                if (((Boolean[][][])grid.content)[row][column][k]) {
                    if (numberIndex == cellValueIndex) {
                        grid.eliminateCandidate(row, column, k);
                        // Every cell first receives its one-based solved digit, and the pass below
                        // later clears the cells that are not givens.
                        cellsMatrix[row][column].setValue(k + 1);
                        continue cellLoop;
                    }
                    ++numberIndex;
                }
            }
            Errors.report("It is not a solvable Sudoku");
            return null;
        }
        // the lowest 81 bits mark which cells stay filled
        for (int row = 8; -1 < row; --row) {
            for (int column = 8; -1 < column; --column) {
                BigInteger one = BigInteger.ONE;
                one.getClass();
                BigInteger cellIsSolvedBigInteger = compressedData.and(one);
                cellIsSolvedBigInteger.getClass();
                if (cellIsSolvedBigInteger.equals(BigInteger.ZERO)) {
                    cellsMatrix[row][column].setValue(0);
                }
                compressedData = compressedData.shiftRight(1);
                compressedData.getClass();
            }
        }
        return board.serialize();
    }
}
