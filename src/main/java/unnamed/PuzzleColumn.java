/*
 * Defines the puzzles table's columns and their SQL types, and builds PROJECTION from them once
 * when the enum loads. Because index is the ordinal, PROJECTION lists the names in declaration
 * order, and readers fetch each column by index. Adding or reordering constants therefore changes
 * every later index and the table layout built from them.
 */
package unnamed;

/**
 * The columns of the "puzzles" table in table order; index is the column's place in a cursor made
 * with PROJECTION, so rows are read by index.
 */
public enum PuzzleColumn {
    ID("_id", "INTEGER PRIMARY KEY"),
    FOLDER_ID("folder_id", "INTEGER"),
    CREATED("created", "INTEGER"),
    STATE("state", "INTEGER"),
    TIME("time", "INTEGER"),
    LAST_PLAYED("last_played", "INTEGER"),
    CELLS_DATA("cells_data", "TEXT"),
    /**
     * Rows inserted without a note get empty text.
     */
    USER_NOTE("user_note", "TEXT DEFAULT ''"),
    COMMAND_STACK("command_stack", "TEXT"),
    MISTAKE_COUNTER("mistake_counter", "INTEGER"),
    HINT_USAGE("hint_usage", "INTEGER"),
    RATING_LEVEL("rating_level", "INTEGER"),
    RATING_VALUE("rating_value", "INTEGER"),
    RATING_STRATEGIES("rating_strategies", "TEXT"),
    SUID("suid", "TEXT"),
    // the solution as 81 digits, or "none" for a puzzle without one
    SOLUTION("solution", "TEXT");

    public static final String[] PROJECTION;

    static {
        // values() is in declaration order, so PROJECTION[i] names the i-th constant; for example,
        // PROJECTION[6] is cells_data.
        PuzzleColumn[] columns = values();
        PROJECTION = new String[columns.length];
        for (PuzzleColumn column : columns) {
            PROJECTION[column.index] = column.columnName;
        }
    }

    public final String columnName;
    public final String type;
    public final int index;

    PuzzleColumn(String columnName, String type) {
        this.columnName = columnName;
        this.type = type;
        // Taken from ordinal, so index always equals the declaration position.
        this.index = ordinal();
    }

    /** The column's name, so that a column can stand in SQL text as it is. */
    @Override
    public String toString() {
        // Lets a column be concatenated straight into SQL, as in FOLDER_ID + "=?".
        return columnName;
    }
}
