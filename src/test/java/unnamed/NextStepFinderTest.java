package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class NextStepFinderTest {
    static SudokuBoard withMarks(int mask, String... names) {
        SudokuBoard board = new SudokuBoard();
        for (String name : names) {
            // The mask gives the marked digits with digit d as bit d-1, so 3 marks 1 and 2.
            board.cells[name.charAt(0) - 'A'][name.charAt(1) - '1'].setPrimaryMarks(new CandidateSet(mask));
        }
        return board;
    }

    static List<Cell> cells(SudokuBoard board, String... names) {
        Cell[] cells = new Cell[names.length];
        for (int i = 0; i < names.length; i++) {
            cells[i] = board.cells[names[i].charAt(0) - 'A'][names[i].charAt(1) - '1'];
        }
        return Arrays.asList(cells);
    }

    static void assertStep(HintStepData step, String message, int digit, List<Cell> changed) {
        assertEquals(HintStatus.STEP_FOUND, step.status);
        assertEquals(message, step.message);
        // Value changes take precedence: a placing step is checked by its value changes, an
        // elimination step by its candidate changes.
        assertEquals(changed, (step.valueChanges.isEmpty() ? step.candidateChanges : step.valueChanges).get(digit));
    }

    @Test
    public void nakedSingleIsTheOnlyDigitLeft() {
        SudokuBoard board = SudokuBoard.deserialize("0" + SudokuBoardTest.SOLVED.substring(1));
        HintStepData step = NextStepFinder.findNextStep(board);
        assertStep(step, "Naked Single: [A1] can only hold 5.", 5, cells(board, "A1"));
        assertTrue(step.candidateChanges.isEmpty());
    }

    @Test
    public void hiddenSingleIsTheOnlyPlaceInAHouse() {
        char[] data = new char[81];
        Arrays.fill(data, '0');
        // Index 9 times row plus column, both from 0, puts 5 at B5, C8, E2 and H3; in row A the
        // boxes of B5 and C8 rule out A4 to A9 and columns 2 and 3 rule out A2 and A3, leaving A1.
        for (int i : new int[] {9 + 4, 18 + 7, 36 + 1, 63 + 2}) {
            data[i] = '5';
        }
        SudokuBoard board = SudokuBoard.deserialize(new String(data));
        assertStep(NextStepFinder.findNextStep(board), "Hidden Single: In row A, 5 fits only [A1].", 5,
                cells(board, "A1"));
    }

    @Test
    public void nakedPairComesFromThePlayersMarks() {
        // A1 and A2 both hold only 1 and 2, so every other cell of row A loses each of them.
        SudokuBoard board = withMarks(3, "A1", "A2");
        HintStepData step = NextStepFinder.findNextStep(board);
        List<Cell> rest = cells(board, "A3", "A4", "A5", "A6", "A7", "A8", "A9");
        assertStep(step, "Naked Pair in row A: [A1][A2] hold only 1, 2, so the other cells there lose them.",
                1, rest);
        assertEquals(rest, step.candidateChanges.get(2));
    }

    @Test
    public void xChainRemovesTheDigitFromCellsSeeingBothEnds() {
        // 1 is left in column 1 only at B1 and H1, in column 5 only at C5 and H5
        SudokuBoard board = withMarks(0x1fe, "A1", "C1", "D1", "E1", "F1", "G1", "I1",
                "A5", "B5", "D5", "E5", "F5", "G5", "I5");
        // 0x1fe marks every digit but 1, so the unlisted B1, H1, C5 and H5 keep 1; B4 and B6 share
        // row B with B1 and a box with C5, and C2 and C3 share row C with C5 and a box with B1.
        assertStep(NextStepFinder.findNextStep(board), "X-Chain [B1]{1}   <-[]->\n[B1]=[H1]-[H5]=[C5]\n"
                + "One end holds 1, so it is removed from [B4][B6][C2][C3].", 1,
                cells(board, "B4", "B6", "C2", "C3"));
    }

    @Test
    public void xyChainRemovesZFromCellsSeeingBothEnds() {
        // A1 holds 1 and 2, A5 holds 1 and 3 and E1 holds 2 and 3, so the chain A5-A1-E1 has 3 at
        // both ends and E5, in row E and column 5, sees both.
        SudokuBoard board = withMarks(3, "A1");
        cells(board, "A5").get(0).setPrimaryMarks(new CandidateSet(5));
        cells(board, "E1").get(0).setPrimaryMarks(new CandidateSet(6));
        assertStep(NextStepFinder.findNextStep(board), "XY-Chain [A5]{3,1}   <-[]->\n[A5][A1][E1] {3,1}{1,2}{2,3}\n"
                + "One end holds 3, so it is removed from [E5].", 3, cells(board, "E5"));
    }

    @Test
    public void finishedOrStuckBoardsGiveNoStep() {
        HintStepData solved = NextStepFinder.findNextStep(SudokuBoard.deserialize(SudokuBoardTest.SOLVED));
        assertEquals(HintStatus.PUZZLE_SOLVED, solved.status);
        assertTrue(solved.valueChanges.isEmpty() && solved.candidateChanges.isEmpty());
        // A board with no givens and no marks offers no step.
        assertEquals(HintStatus.NO_STEP_FOUND, NextStepFinder.findNextStep(new SudokuBoard()).status);
    }

    @Test
    public void ratingListsTheStrategiesTheSolutionNeeded() {
        Game game = new Game(SudokuBoard.deserialize(
                "000600902600005308000040000850001003006000090000900050000000000080400600340200070"));
        // The rating is written into the game's rating fields rather than returned.
        PuzzleRater.rate(game);
        assertEquals(Arrays.asList("Naked Single", "Hidden Single", "Naked Pair"), game.ratingStrategies);
        assertEquals(Difficulty.MEDIUM, game.ratingLevel);
        assertEquals(72, game.ratingValue);

        // needs a step none of the strategies takes
        Game stuck = new Game(SudokuBoard.deserialize(
                "030608000002090040008000000050001003000000791703004006000500080007000600040000009"));
        PuzzleRater.rate(stuck);
        assertEquals(Difficulty.VERY_HARD, stuck.ratingLevel);
    }
}
