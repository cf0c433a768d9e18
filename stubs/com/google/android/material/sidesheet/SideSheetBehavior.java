// Stand-in for Material's SideSheetBehavior: the behaviour of a sheet at the right edge.
package com.google.android.material.sidesheet;

import unnamed.Behavior;
import unnamed.CollectionUtil;

public class SideSheetBehavior extends Behavior {
    /** The edge delegate: which margin of a sibling beside the sheet it moves. */
    public final CollectionUtil sheetDelegate = new CollectionUtil();
}
