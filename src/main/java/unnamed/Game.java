/*
 * Holds a game's board, its undo stack, its stored fields and its play clock. Every edit method
 * checks editability and then goes through run. run sends the command through the CommandStack
 * when it is recorded, or executes it directly on the board otherwise. Afterwards run checks for a
 * completed board, which stops the clock, locks the board and calls onSolved. The clock is time
 * plus the elapsed realtime since startedAt while it runs, and start, pause, setTime and getTime
 * keep that pair consistent.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * A game: its board and the undo stack of what the player did on it. Every change the play screen
 * makes goes through a command, so undo takes it back.
 */
public final class Game {
    public SudokuBoard puzzleData;
    public CommandStack commandStack;
    // the puzzle's rating (PuzzleRater): level, summed step weights, strategies in order of first use
    public Difficulty ratingLevel = Difficulty.UNKNOWN;
    public int ratingValue;
    public List<String> ratingStrategies = new ArrayList<>();
    // set once the player lets the solver fill a cell or the board
    public boolean usedSolver;

    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_COMPLETED = 2;

    // Stored with the puzzle in the database's "puzzles" row (PuzzleColumn).
    public long id;
    public long created;
    public int state = STATE_NOT_STARTED;
    // play time in ms up to the last start; a running game adds the time since startedAt
    public long time;
    /**
     * -1 means the clock is stopped. Otherwise it holds the elapsedRealtime of the last start,
     * which is unaffected by changes to the wall clock.
     */
    private long startedAt = -1;
    // when the game was last played, in epoch ms; 0 if never
    public long lastPlayed;
    public String userNote = "";
    // null where a stored game has no count
    public Integer mistakes = 0;
    public Integer hints = 0;
    /** The stored solution ("none" when there is none); null until it was worked out once. */
    public String cachedValue;
    // run when the last cell is solved, and when an undo takes a solved game back
    public Initializer onSolved;
    public Initializer onUnsolved;
    // the givens solved, found on first need
    private SudokuBoard solved;

    public Game(SudokuBoard board) {
        this.puzzleData = board;
        this.commandStack = new CommandStack(board);
    }

    /** When the game was last played, in epoch milliseconds; 0 if never. */
    public long getLastPlayed() {
        return lastPlayed;
    }

    /**
     * Givens are left alone; with record false the change bypasses the undo stack. A recorded
     * value that differs from the solution counts a mistake.
     */
    public void setCellValue(Cell cell, int value, boolean record) {
        // Givens are rejected before any mistake is counted.
        if (!cell.editable) {
            return;
        }
        // A mistake counts only for a recorded, nonzero value when a solution is known. For
        // example, with solution 5, entering 3 adds one, while entering 5 or erasing (0) adds
        // none. A null count becomes 1.
        if (record && value != 0 && solutionOf(cell) != 0 && value != solutionOf(cell)) {
            mistakes = mistakes == null ? 1 : mistakes + 1;
        }
        run(new SetCellValueCommand(cell, value), record);
    }

    /** The cell's digit in the solution of the givens; 0 when they have none. */
    public int solutionOf(Cell cell) {
        if (solved == null) {
            // serializeOriginal gives only the givens, so the player's entries never affect the
            // solution. The separate board is cached in solved for later calls.
            solved = SudokuBoard.deserialize(puzzleData.serializeOriginal());
            // Givens with no solution give 0, which setCellValue takes as "cannot judge".
            if (solved.countSolutions() == 0) {
                return 0;
            }
        }
        return solved.cells[cell.row][cell.column].solution;
    }

    /** Every cell is filled and no digit repeats in a row, column or box. */
    public boolean isCompleted() {
        // Returns false at the first empty cell or duplicate, so any valid filling counts as
        // complete, whether or not it matches the worked-out solution.
        for (Cell[] row : puzzleData.cells) {
            for (Cell cell : row) {
                if (cell.value == 0) {
                    return false;
                }
                for (int i = 0; i < 9; i++) {
                    Cell inRow = puzzleData.cells[cell.row][i];
                    Cell inColumn = puzzleData.cells[i][cell.column];
                    // Position i walks the cell's 3x3 box. For cell (4,7) the box starts at (3,6),
                    // and i=5 gives (3+1, 6+2) = (4,8).
                    Cell inBox = puzzleData.cells[cell.row / 3 * 3 + i / 3][cell.column / 3 * 3 + i % 3];
                    if ((inRow != cell && inRow.value == cell.value) || (inColumn != cell && inColumn.value == cell.value)
                            || (inBox != cell && inBox.value == cell.value)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /** Milliseconds played. */
    public long getTime() {
        // For example, with time 60000 and a clock started 5000 ms ago, the result is 65000.
        return startedAt < 0 ? time : time + SystemClock.elapsedRealtime() - startedAt;
    }

    public void setTime(long time) {
        this.time = time;
        // While the clock runs, startedAt restarts from now. Otherwise the time since the old
        // start would be added on top of the new total.
        if (startedAt >= 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    /** Runs the clock of a game not yet solved. */
    public void start() {
        // Does nothing on a completed game or a running clock. Resetting startedAt while running
        // would lose the elapsed time.
        if (state != STATE_COMPLETED && startedAt < 0) {
            state = STATE_PLAYING;
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void pause() {
        // Folds the elapsed time into time. A second pause changes nothing, because getTime
        // returns time when stopped.
        time = getTime();
        startedAt = -1;
    }

    /** Takes a solved game back to play: the board opens again and the clock runs on. */
    public void clearSolvedState() {
        // The state is set first, because start refuses a completed game.
        state = STATE_PLAYING;
        puzzleData.locked = false;
        start();
    }

    public void setValue(int value, Cell cell) {
        setCellValue(cell, value, true);
    }

    public void setCellPrimaryMarks(Cell cell, CandidateSet marks) {
        if (cell.editable) {
            run(new SetPrimaryMarksCommand(cell, marks), true);
        }
    }

    public void setCellSecondaryMarks(Cell cell, CandidateSet marks, boolean record) {
        if (cell.editable) {
            run(new SetSecondaryMarksCommand(cell, marks), record);
        }
    }

    public void setCellBackgroundColor(int color, Cell cell) {
        run(new SetCellColorCommand(cell, color), true);
    }

    /**
     * Adds or removes one digit of the cell's primary marks. A cell without marks loses the digit
     * from its candidates, as the hint finder sees them, so the removal stays applied.
     */
    public void setCandidate(Cell cell, int digit, boolean present) {
        // Adding uses the marks. Removing from a cell with no marks starts from its candidates, so
        // candidates {1,4,7} minus 4 become marks {1,7}. A null result runs no command.
        CandidateSet marks = present ? cell.primaryMarks.add(digit)
                : (cell.primaryMarks.isEmpty() ? cell.candidates : cell.primaryMarks).remove(digit);
        if (marks != null) {
            setCellPrimaryMarks(cell, marks);
        }
    }

    public void fillPrimaryMarks() {
        run(new FillPrimaryMarksCommand(), true);
    }

    public void fillSecondaryMarks() {
        run(new FillSecondaryMarksCommand(), true);
    }

    public void clearPrimaryMarks() {
        run(new ClearPrimaryMarksCommand(), true);
    }

    public void clearSecondaryMarks() {
        run(new ClearSecondaryMarksCommand(), true);
    }

    public void clearBackgroundColors() {
        run(new ClearCellColorsCommand(), true);
    }

    public void clearAllMarks() {
        run(new ClearAllMarksCommand(), true);
    }

    public void solveCell(Cell cell) {
        if (cell.editable) {
            // The flag is set even if the command changes nothing.
            usedSolver = true;
            run(new SolveCellCommand(cell), true);
        }
    }

    public void solvePuzzle() {
        usedSolver = true;
        run(new SolvePuzzleCommand(), true);
    }

    public void resetPuzzle() {
        run(new ResetPuzzleCommand(), true);
    }

    /** Takes back the last command; gives the cell it changed, or null. */
    public Cell undo() {
        Cell cell = commandStack.undo();
        // undo itself leaves the state and the board lock unchanged; only onUnsolved hears that
        // the board is no longer complete.
        if (state == STATE_COMPLETED && !isCompleted() && onUnsolved != null) {
            onUnsolved.invoke();
        }
        return cell;
    }

    private void run(Command command, boolean record) {
        if (record) {
            commandStack.execute(command);
        } else {
            // An unrecorded command needs its board before execute and cannot be undone.
            command.board = puzzleData;
            command.execute();
        }
        // the last cell solved stops the clock and locks the board
        if (state != STATE_COMPLETED && isCompleted()) {
            // Since the state stays COMPLETED until clearSolvedState, onSolved fires once per
            // completion.
            pause();
            state = STATE_COMPLETED;
            puzzleData.locked = true;
            if (onSolved != null) {
                onSolved.invoke();
            }
        }
    }
}
