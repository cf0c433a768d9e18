package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drawn by a RecyclerView over its rows.
 */
public abstract class RecyclerItemDecoration {
    public abstract void onDrawOver(Canvas canvas, RecyclerView recyclerView);
}
