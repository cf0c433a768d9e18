/*
 * The outcome tag carried in HintStepData.status for each step the finder reports.
 */
package unnamed;

/** What the next-step finder made of the board; only STEP_FOUND carries changes. */
public enum HintStatus {
    STEP_FOUND, PUZZLE_SOLVED, NO_STEP_FOUND
}
