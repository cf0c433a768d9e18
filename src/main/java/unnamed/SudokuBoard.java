/*
 * Holds a 9x9 grid of Cell objects, each pointing back to the board. Whenever a value changes it
 * recomputes every empty cell's candidates, then notifies the listeners. Text comes in through
 * deserialize or readCells and goes out through serialize, serializeOriginal and appendCells. The
 * solver behind countSolutions also rewrites every cell's solution field. Any write path that
 * changes values must end in onCellChanged with valueChanged true, or the candidates go stale.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * The 9x9 board of a game: its cells, their change listeners and the board's text forms. Form 0 is
 * the 81 current values ("0" for empty); form 5, the stored one, is "5|" then per cell
 * value|editable|primary marks|secondary marks|colour|, marks as CandidateSet masks.
 */
public final class SudokuBoard {
    /** Current version of the stored form. */
    public static final int DATA_VERSION = 5;

    /** The plain form: 81 digits, row by row. */
    public static final Pattern dataPattern = Pattern.compile("^\\d{81}$");

    /**
     * Indexed [row][column], both from 0 to 8; filled once by the constructor and never replaced.
     */
    public final Cell[][] cells;
    public final ArrayList<OnChangeListener> listeners = new ArrayList<>();
    // a solved game's board takes no more marks or colours
    public boolean locked;

    public interface OnChangeListener {
        void onChange();
    }

    /**
     * Each cell gets its back reference to this board, and the final updateCandidates fills every
     * cell's candidates so that none is left unset.
     */
    public SudokuBoard() {
        cells = new Cell[9][9];
        for (int row = 0; row < 9; row++) {
            for (int column = 0; column < 9; column++) {
                Cell cell = new Cell(row, column);
                cell.board = this;
                cells[row][column] = cell;
            }
        }
        updateCandidates();
    }

    public void addOnChangeListener(OnChangeListener listener) {
        listeners.add(listener);
    }

    /** Refreshes the candidates after a value change, then tells every listener. */
    public void onCellChanged(Cell cell, boolean valueChanged) {
        if (valueChanged) {
            updateCandidates();
        }
        // Iterates over a copy, so a listener may add or remove listeners while it is being
        // notified without breaking the loop.
        for (OnChangeListener listener : new ArrayList<>(listeners)) {
            listener.onChange();
        }
    }

    /** An empty cell's candidates are the digits none of its row, column and box holds. */
    public void updateCandidates() {
        for (int row = 0; row < 9; row++) {
            for (int column = 0; column < 9; column++) {
                Cell cell = cells[row][column];
                int used = 0;
                // Filled cells get the EMPTY set; only empty cells scan their row, column and box.
                if (cell.value == 0) {
                    for (int i = 0; i < 9; i++) {
                        // The third index walks the 3x3 box: for row 4, column 7 the box starts at
                        // (3, 6), and i = 5 gives cell (4, 8). The units overlap, but OR-ing the
                        // same bit twice changes nothing.
                        used |= bit(cells[row][i].value) | bit(cells[i][column].value)
                                | bit(cells[row / 3 * 3 + i / 3][column / 3 * 3 + i % 3].value);
                    }
                    // Digits 1 to 9 map to bits 0 to 8, so 0x1ff keeps only those bits; with 1 and
                    // 5 used (0x11) the set becomes 0x1ee.
                    cell.candidates = new CandidateSet(~used & 0x1ff);
                } else {
                    cell.candidates = CandidateSet.EMPTY;
                }
            }
        }
    }

    private static int bit(int value) {
        // An empty cell (0) contributes no bit; digit 9 becomes 1 << 8.
        return value == 0 ? 0 : 1 << (value - 1);
    }

    /** Index d holds how many cells show digit d; index 0 counts the empty cells. */
    public Integer[] getValueCounts() {
        Integer[] counts = new Integer[10];
        for (int i = 0; i < 10; i++) {
            counts[i] = 0;
        }
        for (Cell[] row : cells) {
            for (Cell cell : row) {
                // Values serve as indexes, so every cell must hold 0 to 9.
                counts[cell.value]++;
            }
        }
        return counts;
    }

    /** A copy of every cell's state, without listeners. */
    public SudokuBoard copy() {
        // The new board's constructor registers no listeners and restoreFrom copies none, so the
        // copy notifies nobody.
        SudokuBoard copy = new SudokuBoard();
        copy.restoreFrom(this);
        return copy;
    }

    /** Takes over every cell's state from another board, then tells the listeners once. */
    public void restoreFrom(SudokuBoard other) {
        for (int row = 0; row < 9; row++) {
            for (int column = 0; column < 9; column++) {
                Cell from = other.cells[row][column];
                Cell to = cells[row][column];
                // Candidates are not copied; the onCellChanged call below recomputes them from the
                // copied values.
                to.value = from.value;
                to.solution = from.solution;
                to.editable = from.editable;
                to.primaryMarks = from.primaryMarks;
                to.secondaryMarks = from.secondaryMarks;
                to.backgroundColor = from.backgroundColor;
            }
        }
        // Passes null because the whole board changed; true forces the candidate refresh.
        onCellChanged(null, true);
    }

    /**
     * Solves the givens and filled cells with the dancing-links solver, stopping at two. With at
     * least one solution every cell's solution holds the first one found.
     */
    public int countSolutions() {
        HintManager solver = new HintManager(this, true);
        int count = solver.search(0);
        for (Cell[] row : cells) {
            for (Cell cell : row) {
                // Every cell first takes its own value as its solution, or 0 when there is no
                // solution; the loop below then writes in the digits the solver placed.
                cell.solution = count > 0 ? cell.value : 0;
            }
        }
        for (Object found : (ArrayList) solver.activity) {
            // Each entry is read as row, column and digit.
            Integer[] place = (Integer[]) found;
            cells[place[0]][place[1]].solution = place[2];
        }
        return count;
    }

    /** 0: no solution, 1: exactly one, 2: several. */
    public int getKind() {
        // Callers get 0, 1 or 2, however high the count runs.
        return Math.min(countSolutions(), 2);
    }

    /** The solution as 81 digits, "0" where the board has none. */
    public String toDataString() {
        // Called for its side effect: it rewrites every cell's solution, which the loop then
        // reads.
        countSolutions();
        StringBuilder builder = new StringBuilder(81);
        for (Cell[] row : cells) {
            for (Cell cell : row) {
                builder.append(cell.solution);
            }
        }
        return builder.toString();
    }

    public String serialize() {
        return serialize(0);
    }

    /** Version 0 gives the plain form of the current values, any other the stored form. */
    public String serialize(int version) {
        StringBuilder builder = new StringBuilder();
        // Version 0 writes each cell's value alone, ignoring editable flags and marks, so givens
        // and player entries look the same.
        if (version == 0) {
            for (Cell[] row : cells) {
                for (Cell cell : row) {
                    builder.append(cell.value);
                }
            }
            return builder.toString();
        }
        // The header always names DATA_VERSION, whatever non-zero version was asked for, since
        // appendCells writes only the current layout.
        builder.append(DATA_VERSION).append('|');
        appendCells(builder);
        return builder.toString();
    }

    /** The plain form of the givens only. */
    public String serializeOriginal() {
        StringBuilder builder = new StringBuilder(81);
        for (Cell[] row : cells) {
            for (Cell cell : row) {
                // Player-entered cells write 0, so deserializing this string gives back just the
                // puzzle.
                builder.append(cell.editable ? 0 : cell.value);
            }
        }
        return builder.toString();
    }

    public void appendCells(StringBuilder builder) {
        for (Cell[] row : cells) {
            for (Cell cell : row) {
                // Value, editable flag and colour each end in '|', which is the delimiter
                // readCells splits on.
                builder.append(cell.value).append('|');
                builder.append(cell.editable ? 1 : 0).append('|');
                cell.primaryMarks.appendTo(builder);
                cell.secondaryMarks.appendTo(builder);
                builder.append(cell.backgroundColor).append('|');
            }
        }
    }

    /** Reads what appendCells wrote; version 1 kept marks as digit lists. */
    public void readCells(StringTokenizer tokenizer, int version) {
        for (Cell[] row : cells) {
            for (Cell cell : row) {
                // Tokens are read in appendCells' order; a short or malformed string throws
                // NoSuchElementException or NumberFormatException partway through, with the
                // earlier cells already changed.
                cell.value = Integer.parseInt(tokenizer.nextToken());
                // Anything other than "1" reads as not editable.
                cell.editable = tokenizer.nextToken().equals("1");
                // The version decides how CommandKey.parseSelection reads the marks token.
                cell.primaryMarks = CommandKey.parseSelection(version, tokenizer.nextToken());
                cell.secondaryMarks = CommandKey.parseSelection(version, tokenizer.nextToken());
                cell.backgroundColor = Integer.parseInt(tokenizer.nextToken());
            }
        }
        // Recomputes candidates and notifies listeners once, after all 81 cells are read.
        onCellChanged(null, true);
    }

    /** Reads the plain form (non-zero digits become givens) or the stored form. */
    public static SudokuBoard deserialize(String data) {
        SudokuBoard board = new SudokuBoard();
        // Exactly 81 digits select the plain form; anything else is taken as the stored form.
        if (dataPattern.matcher(data).matches()) {
            for (int i = 0; i < 81; i++) {
                Cell cell = board.cells[i / 9][i % 9];
                // For "003..." position 2 becomes value 3 at row 0, column 2, and since it is
                // non-zero it is a given (editable false).
                cell.value = data.charAt(i) - '0';
                cell.editable = cell.value == 0;
            }
            board.onCellChanged(null, true);
            return board;
        }
        StringTokenizer tokenizer = new StringTokenizer(data, "|");
        // The first token is the version number.
        int version = Integer.parseInt(tokenizer.nextToken());
        board.readCells(tokenizer, version);
        return board;
    }
}
