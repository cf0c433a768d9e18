/*
 * Copies the puzzle from its givens and then loops. Each pass, a fresh NextStepFinder looks at the
 * working board, and the step it finds is recorded and applied to that board. The loop ends at the
 * first status other than STEP_FOUND, and the totals are then written onto the game.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rates a game's puzzle by solving its givens step by step with the next-step finder. The value
 * sums the steps' weights; the level comes from the hardest step, and a puzzle the strategies
 * cannot finish is VERY_HARD.
 */
public final class PuzzleRater {
    public static void rate(Game game) {
        // Working from a copy of the givens leaves the game's own board, and any entries the
        // player made, untouched.
        SudokuBoard work = SudokuBoard.deserialize(game.puzzleData.serializeOriginal());
        ArrayList<String> strategies = new ArrayList<>();
        int value = 0;
        int hardest = 0;
        HintStepData step;
        // A new finder is built on each pass, so it always sees the candidates left by the
        // previous apply.
        while ((step = new NextStepFinder(work).nextStep()).status == HintStatus.STEP_FOUND) {
            // Each strategy is kept once, in the order it was first used.
            if (!strategies.contains(step.strategy)) {
                strategies.add(step.strategy);
            }
            value += step.weight;
            // Example: steps weighing 1, 1 and 4 give value 6 and hardest 4, which rates MEDIUM
            // once the puzzle is solved.
            hardest = Math.max(hardest, step.weight);
            apply(work, step);
        }

        game.ratingStrategies = strategies;
        game.ratingValue = value;
        // A puzzle that comes out solved with no steps at all has hardest 0 and so rates EASY.
        if (step.status != HintStatus.PUZZLE_SOLVED) {
            game.ratingLevel = Difficulty.VERY_HARD;
        } else if (hardest <= 2) {
            // singles only
            game.ratingLevel = Difficulty.EASY;
        } else if (hardest <= 7) {
            // pairs and triples
            game.ratingLevel = Difficulty.MEDIUM;
        } else {
            game.ratingLevel = Difficulty.HARD;
        }
    }

    /**
     * Writes the fields directly: Cell.setValue would recompute every candidate from the values and
     * lose the eliminations of earlier steps.
     */
    private static void apply(SudokuBoard work, HintStepData step) {
        // Eliminations are applied first, then placements. Each placed digit is struck from every
        // cell that shares its row, column or 3x3 box.
        for (Map.Entry<Integer, List<Cell>> entry : step.candidateChanges.entrySet()) {
            for (Cell cell : entry.getValue()) {
                cell.candidates = cell.candidates.remove(entry.getKey());
            }
        }
        for (Map.Entry<Integer, List<Cell>> entry : step.valueChanges.entrySet()) {
            int digit = entry.getKey();
            for (Cell cell : entry.getValue()) {
                cell.value = digit;
                cell.candidates = CandidateSet.EMPTY;
                for (Cell[] row : work.cells) {
                    for (Cell peer : row) {
                        // The box test compares row/3 and column/3. Cell (4, 7) and peer (3, 6)
                        // both give (1, 2), so they share a box. The placed cell also matches
                        // itself, which is harmless because its candidates are already empty.
                        if (peer.row == cell.row || peer.column == cell.column
                                || (peer.row / 3 == cell.row / 3 && peer.column / 3 == cell.column / 3)) {
                            peer.candidates = peer.candidates.remove(digit);
                        }
                    }
                }
            }
        }
    }
}
