/*
 * Handles a dialog click by writing a preset value into a chosen cell through the board view's
 * game and highlighting that value. When auto-advance is on and the value is not 0, it also moves
 * the selection onward.
 */
package unnamed;

import android.content.DialogInterface;

import org.moire.opensudoku.gui.SudokuBoardView;

public final class CellValueClickListener implements DialogInterface.OnClickListener {
    public final SudokuBoardView boardView;
    public final Cell cell;
    public final int value;

    public CellValueClickListener(SudokuBoardView boardView, Cell cell, int value) {
        this.boardView = boardView;
        this.cell = cell;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Game game = boardView.game;
        // A board view without a game fails here, before any cell changes.
        if (game == null) {
            JobUtil.throwUninitializedProperty("game");
            throw null;
        }
        game.setCellValue(cell, value, true);
        boardView.setHighlightedValue$app(value);
        if (boardView.autoAdvance && value != 0) {
            boardView.advanceSelection();
        }
    }
}
