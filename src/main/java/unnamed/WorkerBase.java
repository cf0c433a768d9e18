/*
 * An abstract holder of four final fields, set once by the protected constructor; subclasses
 * supply all the behaviour.
 */
package unnamed;

import android.content.Context;

/**
 * Base of a worker on a board: keeps the context, the board, the source of dragged values and the
 * colour index it was made with.
 */
public abstract class WorkerBase {
    public final Context context;
    public final SudokuBoard board;
    public final DragSource dragSource;
    public final byte colorIndex;

    protected WorkerBase(Context context, SudokuBoard board, DragSource dragSource, byte colorIndex) {
        this.context = context;
        this.board = board;
        this.dragSource = dragSource;
        this.colorIndex = colorIndex;
    }
}
