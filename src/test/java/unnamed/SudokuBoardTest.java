/*
 * Plain JUnit tests for the sudoku board model. They cover parsing of 81-digit strings, solution
 * counting and solving, encoding a puzzle into a code and solving it back, a stored form that
 * keeps marks, colours and givens, and value counts, candidates and change listeners. A helper
 * turns the solved grid into a two-solution puzzle to check how ambiguity is handled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

public class SudokuBoardTest {
    /**
     * Both strings hold 81 digits row by row, with 0 marking an empty cell; SOLVED is the unique
     * solution of EASY.
     */
    static final String EASY = "530070000600195000098000060800060003400803001700020006060000280000419005000080079";
    static final String SOLVED = "534678912672195348198342567859761423426853791713924856961537284287419635345286179";

    // the solved grid with a swappable rectangle (1/3 at rows 4-5, columns 6 and 9) left open
    static SudokuBoard twoSolutions() {
        char[] data = SOLVED.toCharArray();
        // Indexes are row × 9 + column, counted from zero, so 3 × 9 + 5 is row 4, column 6.
        for (int i : new int[] {3 * 9 + 5, 3 * 9 + 8, 4 * 9 + 5, 4 * 9 + 8}) {
            data[i] = '0';
        }
        return SudokuBoard.deserialize(new String(data));
    }

    @Test
    public void easyPuzzleCodeReadsBackToThePuzzle() {
        // A puzzle with a unique solution encodes to a non-empty code, and solving that code gives
        // back the original puzzle string.
        String code = new CandidateGrid((byte) 7).encodePuzzle(SudokuBoard.deserialize(EASY));
        assertFalse(code.isEmpty());
        assertEquals(EASY, new CandidateGrid((byte) 7).solveEncoded(code));
    }

    @Test
    public void solverCountsAndFillsSolutions() {
        SudokuBoard easy = SudokuBoard.deserialize(EASY);
        // getKind is 1 for a puzzle with exactly one solution.
        assertEquals(1, easy.getKind());
        // toDataString gives the filled-in solution.
        assertEquals(SOLVED, easy.toDataString());
        // the board itself is left as it was
        assertEquals(EASY, easy.serialize(0));

        SudokuBoard two = twoSolutions();
        assertEquals(2, two.countSolutions());
        // A puzzle with more than one solution encodes to an empty string.
        assertEquals("", new CandidateGrid((byte) 7).encodePuzzle(two));

        // row A holds 1-8 and the 9 its last cell needs sits below it
        SudokuBoard none = SudokuBoard.deserialize("123456780" + "000000009" + "0".repeat(63));
        // A contradiction leaves no solution, and getKind then returns 0.
        assertEquals(0, none.countSolutions());
        assertEquals(0, none.getKind());
    }

    @Test
    public void storedFormKeepsMarksColoursAndGivens() {
        SudokuBoard board = SudokuBoard.deserialize(EASY);
        Game game = new Game(board);
        Cell cell = board.cells[0][2];
        // The mask 0b100001010 sets bits 1, 3 and 8, which read back as 2, 4 and 9, so bit n
        // stands for digit n + 1.
        game.setCellPrimaryMarks(cell, new CandidateSet(0b100001010));
        game.setCellBackgroundColor(4, cell);
        // The given keeps its value 5, and the cell stays read-only after the round trip.
        game.setCellValue(board.cells[0][0], 9, true); // a given keeps its value
        String stored = board.serialize(5);
        SudokuBoard read = SudokuBoard.deserialize(stored);
        // The stored string reads back and serializes to exactly the same text.
        assertEquals(stored, read.serialize(5));
        assertEquals(Arrays.asList(2, 4, 9), read.cells[0][2].primaryMarks.toList());
        assertEquals(4, read.cells[0][2].backgroundColor);
        assertEquals(5, read.cells[0][0].value);
        assertFalse(read.cells[0][0].editable);
        // serializeOriginal gives back only the givens, so marks and colours do not appear.
        assertEquals(EASY, read.serializeOriginal());
    }

    @Test
    public void valueCountsCandidatesAndListeners() {
        SudokuBoard board = SudokuBoard.deserialize(EASY);
        int[] changes = new int[1];
        board.addOnChangeListener(() -> changes[0]++);
        Integer[] before = board.getValueCounts();
        Cell cell = board.cells[0][2];
        // row A holds 3,5,7, column 3 holds 8, box 1 holds 6,9
        assertEquals(Arrays.asList(1, 2, 4), cell.candidates.toList());
        // Setting one value fires exactly one change notification.
        new Game(board).setCellValue(cell, 4, true);
        Integer[] after = board.getValueCounts();
        assertEquals(before[4] + 1, (int) after[4]);
        // Index 0 of the counts drops by one, so it counts empty cells, while index 4 rises by
        // one.
        assertEquals(before[0] - 1, (int) after[0]);
        assertEquals(1, changes[0]);
        // 4 is no longer open in the row
        assertEquals(Arrays.asList(2, 6, 8), board.cells[0][5].candidates.toList());
    }
}
