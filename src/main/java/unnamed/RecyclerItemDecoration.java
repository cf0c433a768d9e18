/*
 * Base class with empty defaults: no offsets and nothing drawn below or above the rows, so
 * subclasses override just the parts they use.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drawn by a RecyclerView under and over its rows, with the gaps it asks for around each row.
 * Each part is left out unless a decoration overrides it.
 */
public abstract class RecyclerItemDecoration {
    /** outRect comes empty: no gap around the row. */
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView) {
        // Clears whatever outRect held, so a subclass that does not override this gets zero on all
        // four sides.
        outRect.setEmpty();
    }

    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }

    public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
    }
}
