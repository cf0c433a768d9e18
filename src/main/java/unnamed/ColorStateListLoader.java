package unnamed;

import android.view.View;

public class ColorStateListLoader {
    /**
     * As a grid alignment: 1 trailing, 2 centre, 3 baseline; others align the leading edge.
     */
    public final byte kind;

    public ColorStateListLoader(byte kind) {
        this.kind = kind;
    }

    /**
     * Where in a view of viewSize this alignment's line falls, from the view's leading edge.
     * Example: a 10px view gives 0 leading, 10 trailing and 5 centred.
     */
    public int alignmentValue(View view, int viewSize, int layoutMode) {
        switch (this.kind) {
            case 1:
                return viewSize;
            case 2:
                return viewSize >> 1;
            case 3:
                return view.getBaseline();
            default:
                return 0;
        }
    }
}
