// Stand-in for AndroidX's LinearLayoutManager: rows one after another (0 horizontal, 1 vertical).
package androidx.recyclerview.widget;

import unnamed.LayoutManagerBase;

public class LinearLayoutManager extends LayoutManagerBase {
    public LinearLayoutManager(int orientation) {
        super(orientation);
    }
}
