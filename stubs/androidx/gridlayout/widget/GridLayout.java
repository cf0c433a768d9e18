// Stand-in for AndroidX's GridLayout: the platform grid, with the log printer the grid's pieces name.
package androidx.gridlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LogPrinter;

/**
 * Extends the platform grid, which reads android: attributes, not AndroidX's app: ones.
 */
public class GridLayout extends android.widget.GridLayout {
    public static final LogPrinter LOG_PRINTER = new LogPrinter(Log.DEBUG, "GridLayout");

    public GridLayout(Context context) {
        super(context);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
