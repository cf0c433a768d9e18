// Stand-in for Material's CarouselLayoutManager: a horizontal row of items.
package com.google.android.material.carousel;

import unnamed.CarouselOrientation;
import unnamed.LayoutManagerBase;

public class CarouselLayoutManager extends LayoutManagerBase {
    public final CarouselOrientation q;

    public CarouselLayoutManager() {
        super(0);
        this.q = new CarouselOrientation(0, this);
    }

    /** True when the items run horizontally. */
    public final boolean C0() {
        return this.q.kind == 0;
    }
}
