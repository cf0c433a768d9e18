// Stand-in for Material's CarouselLayoutManager: a horizontal row of items.
package com.google.android.material.carousel;

import unnamed.CarouselOrientation;
import unnamed.LayoutManagerBase;

public class CarouselLayoutManager extends LayoutManagerBase {
    public final CarouselOrientation orientationHelper;

    public CarouselLayoutManager() {
        super(0);
        this.orientationHelper = new CarouselOrientation(0, this);
    }

    /** True when the items run horizontally. */
    public final boolean isHorizontal() {
        return this.orientationHelper.kind == 0;
    }
}
