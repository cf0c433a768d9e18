/*
 * Exercises the game's undoable history: commands issued through Game are recorded in its
 * CommandStack, which must serialize, read back to an identical string and undo in reverse order
 * back to the starting board. It also pins candidate filling, single-cell solving and the
 * mark-string and bitmask helpers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class CommandStackTest {
    @Test
    public void stackReadsBackEqualAndUndoRestoresTheBoard() {
        SudokuBoard board = SudokuBoard.deserialize(SudokuBoardTest.EASY);
        String start = board.serialize(5);
        Game game = new Game(board);
        Cell cell = board.cells[0][2];
        game.setCellValue(cell, 4, true);
        game.setCellPrimaryMarks(board.cells[0][3], CommandKey.parseSelection(1, "2,6"));
        game.setCellSecondaryMarks(board.cells[0][3], new CandidateSet(1), true);
        game.setCellBackgroundColor(3, board.cells[8][0]);
        game.fillPrimaryMarks();
        game.clearAllMarks();
        game.solvePuzzle();
        // After solvePuzzle the stack holds seven commands: value, primary marks, secondary marks,
        // colour, fill, clear and solve.
        assertEquals(SudokuBoardTest.SOLVED, board.serialize(0));
        assertTrue(game.usedSolver);

        String saved = game.commandStack.serialize();
        assertEquals("7|c0|0|2|4|0|c1|", saved.substring(0, 16));
        CommandStack read = CommandStack.deserialize(saved, board, SudokuBoard.DATA_VERSION);
        assertEquals(saved, read.serialize());

        // undo through the stack read back: the last board-wide command gives no cell
        assertNull(read.undo());
        // Undo runs top-down: the null came from solvePuzzle, these five undo clear, fill, colour,
        // secondary and primary marks, so the seventh undo returns the cell of the first command.
        for (int i = 0; i < 5; i++) {
            read.undo();
        }
        assertSame(cell, read.undo());
        assertFalse(read.hasSomethingToUndo());
        assertEquals(start, board.serialize(5));
    }

    @Test
    public void fillMarksGivesCandidatesAndSolveCellUsesTheGivens() {
        SudokuBoard board = SudokuBoard.deserialize(SudokuBoardTest.EASY);
        Game game = new Game(board);
        game.setCellValue(board.cells[0][2], 1, true); // wrong, the solution has 4
        game.fillPrimaryMarks();
        assertEquals(Arrays.asList(2, 6), board.cells[0][3].primaryMarks.toList());
        assertEquals(CandidateSet.EMPTY, board.cells[0][0].primaryMarks);
        game.setCandidate(board.cells[0][3], 6, false);
        assertEquals(Arrays.asList(2), board.cells[0][3].primaryMarks.toList());
        // Only the mark 2 is left in this cell, yet it gets 6, so solveCell does not take its
        // value from the player's marks.
        game.solveCell(board.cells[0][3]);
        assertEquals(6, board.cells[0][3].value);
        // Three undos revert solveCell, setCandidate and fillPrimaryMarks, leaving the wrong value
        // 1 from the first command in place.
        game.undo();
        game.undo();
        game.undo();
        assertEquals(CandidateSet.EMPTY, board.cells[0][3].primaryMarks);
        assertEquals(1, board.cells[0][2].value);
    }

    @Test
    public void markStringsAndMasks() {
        assertEquals(Arrays.asList(1, 3, 9), CommandKey.parseSelection(1, "1,3,9").toList());
        // Digit d sets bit d-1, so digits 1, 3 and 9 give 1 + 4 + 256 = 261; toggling 1 on 4 adds
        // bit 0 to give 5.
        assertEquals(new CandidateSet(261), CommandKey.parseSelectionMask("261"));
        assertEquals(CandidateSet.EMPTY, CommandKey.parseSelection(1, "-"));
        assertEquals(new CandidateSet(261), CommandKey.toBitmask(new Integer[] {1, 3, 9}));
        assertEquals(new CandidateSet(5), new CandidateSet(4).toggle(1));
        assertFalse(new CandidateSet(261).contains(10));
    }
}
