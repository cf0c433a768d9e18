package org.moire.opensudoku.gui.inputmethod;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The play screen's panel of input methods. */
public class IMControlPanel extends LinearLayout {
    public IMControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
