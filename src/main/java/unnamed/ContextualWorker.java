/*
 * Final WorkerBase subclass whose only constructor passes context, board, drag source and color
 * index to WorkerBase unchanged.
 */
package unnamed;

import android.content.Context;

public final class ContextualWorker
    extends WorkerBase
{
    public ContextualWorker(Context context, SudokuBoard puzzleData, DragSource dragSource, byte colorIndex)
    {
        super(context, puzzleData, dragSource, colorIndex);
    }
}
