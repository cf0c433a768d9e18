/*
 * Turns one row of the puzzles table into a Game in two steps. readRow copies each column of the
 * cursor's current row into a PuzzleRow, and toGame parses that row's board, command stack and
 * rating into a Game. joinStrategies and splitStrategies convert the strategy list to and from its
 * comma-joined stored form. Subclasses that hold a checked value override filter and getData; the
 * base versions leave the reader unchanged and report no value.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads "puzzles" rows (made with PuzzleColumn.PROJECTION) into games. Also the base that
 * PuzzleDataCache and FontLoadState extend: in its checked-value role (FontLoadState,
 * FilterFailure) it is a value that conditions are checked against; filter keeps it while the
 * conditions hold and turns it into a failure carrying the message otherwise, and getData gives
 * the value. A base reader holds no value.
 */
public class CursorReader {
    /**
     * Fixed at construction; the no-argument constructor gives 0.
     */
    public final int kind;

    public CursorReader() {
        this(0);
    }

    public CursorReader(int kind) {
        this.kind = kind;
    }

    /** With no value there is no condition to fail: the reader stays as it is. */
    public CursorReader filter(String message, Consumer predicate) {
        return this;
    }

    /** The checked value; a base reader holds none. */
    public Object getData() {
        return null;
    }

    /** The current row of the cursor, read by column index. */
    public static PuzzleRow readRow(Cursor cursor) {
        // Every column is read by its PuzzleColumn index, so the cursor must come from a query
        // whose projection lists the columns in exactly that order, or values land in the wrong
        // fields.
        PuzzleRow row = new PuzzleRow();
        row.id = cursor.getLong(PuzzleColumn.ID.index);
        row.created = cursor.getLong(PuzzleColumn.CREATED.index);
        row.state = cursor.getInt(PuzzleColumn.STATE.index);
        row.time = cursor.getLong(PuzzleColumn.TIME.index);
        row.lastPlayed = cursor.getLong(PuzzleColumn.LAST_PLAYED.index);
        // Cursor.getString gives null for a NULL column; splitStrategies turns a null strategies
        // column into an empty list.
        row.cellsData = cursor.getString(PuzzleColumn.CELLS_DATA.index);
        row.userNote = cursor.getString(PuzzleColumn.USER_NOTE.index);
        row.commandStack = cursor.getString(PuzzleColumn.COMMAND_STACK.index);
        row.mistakeCounter = cursor.getInt(PuzzleColumn.MISTAKE_COUNTER.index);
        row.hintUsage = cursor.getInt(PuzzleColumn.HINT_USAGE.index);
        row.ratingLevel = cursor.getInt(PuzzleColumn.RATING_LEVEL.index);
        row.ratingValue = cursor.getInt(PuzzleColumn.RATING_VALUE.index);
        row.ratingStrategies = cursor.getString(PuzzleColumn.RATING_STRATEGIES.index);
        row.solution = cursor.getString(PuzzleColumn.SOLUTION.index);
        return row;
    }

    /**
     * Parses the row's board and command stack into a game. A row whose data does not parse gives
     * null, or throws when throwOnError is set.
     */
    public static Game toGame(PuzzleRow row, boolean throwOnError) {
        try {
            // Any RuntimeException from here on, whether from the board, the version parse or the
            // command stack, goes to the catch below before a Game is returned.
            SudokuBoard board = SudokuBoard.deserialize(row.cellsData);
            // The stored form starts with its version; the plain form has no marks to read.
            int version = SudokuBoard.dataPattern.matcher(row.cellsData).matches()
                    ? SudokuBoard.DATA_VERSION
                    : Integer.parseInt(row.cellsData.substring(0, row.cellsData.indexOf('|')));
            // A stored form without '|' makes indexOf return -1, and substring(0, -1) throws, so
            // such a row also ends in the catch.
            Game game = new Game(board);
            // The commands are decoded with the board data's version, e.g. cellsData starting "3|"
            // gives version 3, while data matching dataPattern gets DATA_VERSION.
            game.commandStack = CommandStack.deserialize(row.commandStack, board, version);
            game.id = row.id;
            game.created = row.created;
            game.state = row.state;
            game.time = row.time;
            game.lastPlayed = row.lastPlayed;
            game.userNote = row.userNote;
            game.mistakes = row.mistakeCounter;
            game.hints = row.hintUsage;
            // ratingLevel is taken as the Difficulty ordinal: 0 gives UNKNOWN and 4 gives
            // VERY_HARD; any other value throws ArrayIndexOutOfBoundsException, which the catch
            // treats like bad data.
            game.ratingLevel = Difficulty.values()[row.ratingLevel];
            game.ratingValue = row.ratingValue;
            game.ratingStrategies = splitStrategies(row.ratingStrategies);
            game.cachedValue = row.solution;
            return game;
        } catch (RuntimeException e) {
            if (throwOnError) {
                throw e;
            }
            return null;
        }
    }

    /** The stored form of the rating strategies: their names joined by commas. */
    public static String joinStrategies(List<String> strategies) {
        // An empty list joins to "", which splitStrategies reads back as an empty list; a name
        // containing a comma would come back as two names.
        return String.join(",", strategies);
    }

    /** A coroutine's resume result: throws the failure it holds. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Null or "" gives a new empty list instead of the [""] that "".split(",") would give; "a,b"
     * gives [a, b]. Copying into an ArrayList makes the result resizable, unlike the fixed-size
     * list from Arrays.asList.
     */
    public static List<String> splitStrategies(String joined) {
        if (joined == null || joined.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(joined.split(",")));
    }
}
