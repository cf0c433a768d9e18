/*
 * Serves two separate jobs through four Object fields whose meaning depends on the constructor.
 * Built from a board, it is a dancing-links exact-cover solver: it links a node matrix, covers the
 * given digits, and search counts solutions up to two. When showHints is set, search also records
 * the first solution in activity. Built from the play activity, it shows hint dialogs:
 * showHintOnce checks and sets a per-alias preference, enqueue adds a message, and showNext fills
 * and shows the shared dialog, so messages wait while the dialog is showing.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;

import org.moire.opensudoku.R;
import org.moire.opensudoku.gui.screen.game_play.SudokuPlayActivity;

public final class HintManager {

    // solver: collected solution cells; hints: the owning activity
    public final Object activity;

    // solver: current partial solution; hints: the hint preferences
    public final Object prefs;

    /**
     * Solver: whether search records the first solution. Hints: whether hints are queued at all,
     * read from show_hints at construction.
     */
    public boolean showHints;

    // solver: list head; hints: the hint dialog
    public final Object dialog;

    // solver: node matrix; hints: pending hint messages
    public final Object queue;

    // hints: the settings listener, held here as the preferences hold theirs weakly
    private HintSettingsListener settingsListener;

    /**
     * Row 0 of the matrix holds the 324 column headers. Row r*81+c*9+v+1 is the candidate that
     * puts digit v+1 at row r, column c, so rows 1 to 729 hold the candidates. Columns 0-80 are
     * cells, 81-161 row-digit pairs, 162-242 column-digit pairs and 243-323 box-digit pairs.
     */
    public HintManager(SudokuBoard grid, boolean z) {
        boolean showHints = z;
        this.showHints = showHints;
        ArrayList<Integer[]> arrayList = new ArrayList<>();
        this.activity = arrayList;
        this.prefs = new ArrayList();
        DancingNode[][] nodes = new DancingNode[730][];
        for (int i = 0; i < 730; i++) {
            nodes[i] = new DancingNode[324];
        }
        this.queue = nodes;
        DancingNode[] column_headers = new DancingNode[324];
        for (int i = 0; i < 324; i++) {
            column_headers[i] = new DancingNode();
        }
        nodes[0] = column_headers;
        // each candidate (row, column, value) covers one cell, row, column and box constraint
        int rowValue = 0;
        int boxValue = 0;
        int cell = 0;
        // Inside the value loop the counters equal r*9+v, c*9+v and b*9+v, where b is (r/3)*3+c/3.
        // Example: row 1, column 2, digit 5 is matrix row 104, which hits columns 11, 94, 184 and
        // 247.
        for (int row = 0; row < 9; row++) {
            int colValue = 0;
            for (int col = 0; col < 9; col++) {
                for (int value = 0; value < 9; value++) {
                    int row_id = col * 9 + row * 81 + value + 1;
                    DancingNode[] cell_header = nodes[row_id];
                    cell_header[cell] = new DancingNode();
                    cell_header[rowValue + 81] = new DancingNode();
                    rowValue++;
                    cell_header[colValue + 162] = new DancingNode();
                    colValue++;
                    cell_header[boxValue + 243] = new DancingNode();
                    boxValue++;
                }
                cell++;
                // rowValue rewinds after each cell. boxValue rewinds until the third column of a
                // box, and after each row it falls back 27, except after every third row, when it
                // moves to the next band.
                rowValue -= 9;
                if (col % 3 != 2) {
                    boxValue -= 9;
                }
            }
            rowValue += 9;
            if (row % 3 != 2) {
                boxValue -= 27;
            }
        }
        this.dialog = new DancingNode();
        // Each non-null node is linked to its nearest non-null neighbour on every side, wrapping
        // at the edges, so each candidate row and each column becomes a ring; the header row
        // closes every column ring.
        int length_1 = nodes.length;
        int length_2 = nodes[0].length;
        for (int i = 0; i < length_1; i++) {
            for (int j = 0; j < length_2; j++) {
                DancingNode node = nodes[i][j];
                if (node != null) {
                    DancingNode linked_node;
                    int left = j;
                    do {
                        if (--left < 0) {
                            left = length_2 - 1;
                        }
                        linked_node = nodes[i][left];
                    } while (linked_node == null);
                    node.left = linked_node;
                    int right = j;
                    do {
                        right++;
                        right %= length_2;
                        linked_node = nodes[i][right];
                    } while (linked_node == null);
                    node.right = linked_node;
                    int up = i;
                    do {
                        if (--up < 0) {
                            up = length_1 - 1;
                        }
                        linked_node = nodes[up][j];
                    } while (linked_node == null);
                    node.up = linked_node;
                    int down = i;
                    do {
                        down++;
                        down %= length_1;
                        linked_node = nodes[down][j];
                    } while (linked_node == null);
                    node.down = linked_node;
                    linked_node = nodes[0][j];
                    linked_node.getClass();
                    node.column = linked_node;
                    node.rowIndex = i;
                }
            }
        }
        // The head is spliced between the last and first headers, so head.right == head means
        // every column is covered.
        DancingNode head = (DancingNode) this.dialog;
        DancingNode firstHeader = nodes[0][0];
        firstHeader.getClass();
        head.right = firstHeader;
        length_2--;
        DancingNode lastHeader = nodes[0][length_2];
        lastHeader.getClass();
        head.left = lastHeader;
        firstHeader.left = head;
        lastHeader.right = head;
        Cell[][] cell_grid = grid.cells;

        // Each given is applied by covering every column its candidate row hits, so those
        // constraints and the conflicting candidates leave the matrix before search runs.
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                int value = cell_grid[row][col].value;
                // A value of 0 is an empty cell and is skipped; digits 1 to 9 become 0 to 8.
                if (value != 0) {
                    value--;
                    int row_id = col * 9 + row * 81 + value + 1;
                    int column_id = row * 9 + col;
                    DancingNode given = nodes[row_id][column_id];
                    if (given != null) {
                        DancingNode node = given;
                        do {
                            cover(node);
                            node = node.getRight();
                        } while (node != given);
                    }
                }
            }
        }
    }

    /**
     * Unlinks the column header from the header ring. Then, for each row in the column, it
     * detaches that row's other nodes from their columns and decrements those columns' sizes. The
     * column's own nodes keep their links, so uncover can rebuild everything.
     */
    public static void cover(DancingNode node) {
        DancingNode head = node.getColumn();
        DancingNode c_Header = head.getLeft();
        DancingNode d_Header = head.getRight();
        c_Header.right = d_Header;
        d_Header.left = c_Header;

        DancingNode row = head.getDown();
        while (row != head) {
            DancingNode cover_node = row.getRight();
            while (cover_node != row) {
                cover_node.getUp().down = cover_node.getDown();
                cover_node.getDown().up = cover_node.getUp();
                cover_node.getColumn().size--;
                cover_node = cover_node.getRight();
            }
            row = row.getDown();
        }
    }

    /**
     * Undoes cover in reverse, walking up and left and restoring the header last; calls must undo
     * covers in the reverse of the order they were made.
     */
    public static void uncover(DancingNode node) {
        DancingNode l_Header = node.getColumn();
        DancingNode u_Header = l_Header.getUp();
        while (u_Header != l_Header) {
            DancingNode uncover_node = u_Header.getLeft();
            while (uncover_node != u_Header) {
                uncover_node.getUp().down = uncover_node;
                uncover_node.getDown().up = uncover_node;
                uncover_node.getColumn().size++;
                uncover_node = uncover_node.getLeft();
            }
            u_Header = u_Header.getUp();
        }
        l_Header.getLeft().right = l_Header;
        l_Header.getRight().left = l_Header;
    }

    // dancing-links search; stops as soon as two solutions are counted
    public int search(int count) {
        ArrayList arrayList = (ArrayList) this.prefs;
        DancingNode head = (DancingNode) this.dialog;
        // An empty header ring means a solution is complete. Only the first one (count 0) is
        // decoded into activity as [row, column, digit]. Example: rowIndex 104 gives 103, which is
        // row 1, column 22/9 = 2 and digit 4+1 = 5.
        if (head.getRight() == head) {
            if (this.showHints && count == 0) {
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Integer[] numArr = new Integer[3];
                    Object obj = arrayList.get(i);
                    i++;
                    int i2 = ((DancingNode) obj).rowIndex - 1;
                    numArr[0] = Integer.valueOf(i2 / 81);
                    numArr[1] = Integer.valueOf((i2 % 81) / 9);
                    numArr[2] = Integer.valueOf((i2 % 9) + 1);
                    ((ArrayList) this.activity).add(numArr);
                }
            }
            count++;
            return count;
        }
        // Picks the header with the smallest size, keeping the earliest one on ties.
        DancingNode chosen_node = head.getRight();
        for (DancingNode candidate = chosen_node.getRight(); candidate != head; candidate = candidate.getRight()) {
            if (candidate.size < chosen_node.size) {
                chosen_node = candidate;
            }
        }
        cover(chosen_node);
        // Tries each row of the chosen column in turn: it pushes the row onto the partial
        // solution, covers the row's other columns, and recurses with the running count.
        for (DancingNode rowNode = chosen_node.getDown(); rowNode != chosen_node; rowNode = rowNode.getDown()) {
            arrayList.add(rowNode);
            for (DancingNode node = rowNode.getRight(); node != rowNode; node = node.getRight()) {
                cover(node);
            }
            count = search(count);
            // At two the search returns at once, without uncovering, so the columns stay covered
            // and the partial solution keeps its entries.
            if (count >= 2) {
                return count;
            }
            // Backtracking pops the row and uncovers its columns right to left, the reverse of the
            // order they were covered.
            arrayList.remove(arrayList.size() - 1);
            chosen_node = rowNode.getColumn();
            for (DancingNode node = rowNode.getLeft(); node != rowNode; node = node.getLeft()) {
                uncover(node);
            }
        }
        uncover(chosen_node);
        return count;
    }

    public void showNext() {
        HintMessage queueData;
        // The queue lock is released before the dialog lock is taken, so this path never holds the
        // queue lock while waiting for the dialog.
        synchronized ((LinkedList) this.queue) {
            queueData = (HintMessage) ((LinkedList) this.queue).poll();
        }
        if (queueData == null) {
            return;
        }
        synchronized ((MessageDialog) this.dialog) {
            ((MessageDialog) this.dialog).setTitle(((SudokuPlayActivity) this.activity).getString(queueData.titleId));
            MessageDialog filled_dialog = (MessageDialog) this.dialog;
            CharSequence text = ((SudokuPlayActivity) this.activity).getText(queueData.messageId);
            DialogController controller = filled_dialog.controller;
            // The text is stored on the controller, and also on its message view when one exists,
            // so an already built dialog shows the new message.
            controller.message = text;
            TextView textView = controller.messageView;
            if (textView != null) {
                textView.setText(text);
            }
            ((MessageDialog) this.dialog).show();
        }
    }

    public void enqueue(int titleId, int messageId) {
        HintMessage data = new HintMessage();
        data.titleId = titleId;
        data.messageId = messageId;
        synchronized ((LinkedList) this.queue) {
            ((LinkedList) this.queue).add(data);
        }
        // The message shows at once only if the dialog is idle; otherwise it waits. showNext takes
        // this dialog lock again, which works because Java monitors are reentrant.
        synchronized ((MessageDialog) this.dialog) {
            boolean isShowing = ((MessageDialog) this.dialog).isShowing();
            if (!isShowing) {
                showNext();
            }
        }
    }

    public void showHintOnce(String alias, int titleId, int messageId) {
        SharedPreferences prefs = (SharedPreferences) this.prefs;
        alias.getClass();
        if (this.showHints) {
            // Each alias is shown at most once: the hint_ key is set true as soon as the hint is
            // queued. With showHints off, nothing is queued and the key stays unset.
            boolean hide = prefs.getBoolean("hint_" + alias, false);
            if (!hide) {
                enqueue(titleId, messageId);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("hint_" + alias, true);
                editor.apply();
            }
        }
    }

    public HintManager(SudokuPlayActivity sudokuPlayActivity) {
        this.activity = sudokuPlayActivity;
        SharedPreferences prefs = sudokuPlayActivity.getSharedPreferences("hints", 0);
        prefs.getClass();
        this.prefs = prefs;
        GameSettings settings = new GameSettings(sudokuPlayActivity);
        HintSettingsListener listener = new HintSettingsListener(this);
        this.settingsListener = listener;
        settings.preferences.registerOnSharedPreferenceChangeListener(listener);
        showHints = settings.preferences.getBoolean("show_hints", true);
        DialogClickListener closeListener = new DialogClickListener((byte) 1);
        DialogBuilder builder = new DialogBuilder(sudokuPlayActivity);
        DialogParams params = (DialogParams) builder.params;
        params.iconId = R.drawable.ic_info;
        builder.setTitle(R.string.hint);
        // The message starts empty, and showNext replaces it before each hint.
        params.message = "";
        builder.setPositiveButton(R.string.close, closeListener);
        this.dialog = builder.create();
        ((Dialog) this.dialog).setOnDismissListener(new DialogDismissListener(this, (byte) 1));
        this.queue = new LinkedList<>();
    }
}
