package unnamed;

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

    // Stored with the puzzle in the database's "puzzles" row (PuzzleColumn).
    public long id;
    public long created;
    public int state;
    public long time;
    public long lastPlayed;
    public String userNote = "";
    public int mistakeCounter;
    public int hintUsage;
    /** The stored solution ("none" when there is none); null until it was worked out once. */
    public String cachedValue;

    public Game(SudokuBoard board) {
        this.puzzleData = board;
        this.commandStack = new CommandStack(board);
    }

    /** Milliseconds played. */
    public long getTime() {
        return time;
    }

    /** When the game was last played, in epoch milliseconds; 0 if never. */
    public long getLastPlayed() {
        return lastPlayed;
    }

    /** Givens are left alone; with record false the change bypasses the undo stack. */
    public void setCellValue(Cell cell, int value, boolean record) {
        if (!cell.editable) {
            return;
        }
        run(new CommandC0(cell, value), record);
    }

    public void setValue(int value, Cell cell) {
        setCellValue(cell, value, true);
    }

    public void setCellPrimaryMarks(Cell cell, CandidateSet marks) {
        if (cell.editable) {
            run(new CommandC1(cell, marks), true);
        }
    }

    public void setCellSecondaryMarks(Cell cell, CandidateSet marks, boolean record) {
        if (cell.editable) {
            run(new CommandC2(cell, marks), record);
        }
    }

    public void setCellBackgroundColor(int color, Cell cell) {
        run(new CommandC3(cell, color), true);
    }

    /** Adds or removes one digit of the cell's primary marks. */
    public void setCandidate(Cell cell, int digit, boolean present) {
        CandidateSet marks = present ? cell.primaryMarks.add(digit) : cell.primaryMarks.remove(digit);
        if (marks != null) {
            setCellPrimaryMarks(cell, marks);
        }
    }

    public void fillPrimaryMarks() {
        run(new CommandC4(), true);
    }

    public void fillSecondaryMarks() {
        run(new CommandC5(), true);
    }

    public void clearPrimaryMarks() {
        run(new CommandC6(), true);
    }

    public void clearSecondaryMarks() {
        run(new CommandC7(), true);
    }

    public void clearBackgroundColors() {
        run(new CommandC8(), true);
    }

    public void clearAllMarks() {
        run(new CommandC9(), true);
    }

    public void solveCell(Cell cell) {
        if (cell.editable) {
            usedSolver = true;
            run(new CommandC10(cell), true);
        }
    }

    public void solvePuzzle() {
        usedSolver = true;
        run(new CommandC11(), true);
    }

    public void resetPuzzle() {
        run(new CommandC12(), true);
    }

    /** Takes back the last command; gives the cell it changed, or null. */
    public Cell undo() {
        return commandStack.undo();
    }

    private void run(Command command, boolean record) {
        if (record) {
            commandStack.execute(command);
        } else {
            command.board = puzzleData;
            command.execute();
        }
    }
}
