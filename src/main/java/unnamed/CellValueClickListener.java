package unnamed;

import android.content.DialogInterface;

import org.moire.opensudoku.gui.SudokuBoardView;

public final class CellValueClickListener implements DialogInterface.OnClickListener {
    public final SudokuBoardView boardView;
    public final Cell cell;
    public final int value;

    public CellValueClickListener(SudokuBoardView boardView, Cell cell, int n) {
        this.boardView = boardView;
        this.cell = cell;
        this.value = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        SudokuBoardView boardView = this.boardView;
        Game game = boardView.game;
        if (game == null) {
            JobUtil.throwUninitializedProperty("game");
            throw null;
        }
        Cell cell = this.cell;
        int value = this.value;
        game.setCellValue(cell, value, true);
        boardView.setHighlightedValue$app(value);
        if (boardView.autoAdvance && value != 0) {
            boardView.advanceSelection();
        }
    }
}
