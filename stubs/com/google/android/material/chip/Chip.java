// Stand-in for Material's Chip: a checkable chip with a shaped background and a close icon.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CheckBox;

import unnamed.ChipOutlineProvider;
import unnamed.ChipShapeDrawable;
import unnamed.VirtualViewHelper;

public class Chip extends CheckBox {
    /** The chip's shaped drawable; null until it is made. */
    public ChipShapeDrawable chipDrawable;
    /** Called when the close icon is clicked. */
    public View.OnClickListener onCloseIconClickListener;
    /** True while the body and close icon are exposed to accessibility as virtual views. */
    public boolean touchHelperEnabled;
    /** Keeps the virtual views and their focus. */
    public final VirtualViewHelper touchHelper;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchHelper = new VirtualViewHelper(this);
        this.setOutlineProvider(new ChipOutlineProvider(this));
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider() {
        return this.touchHelperEnabled ? this.touchHelper.nodeProvider.provider : super.getAccessibilityNodeProvider();
    }
}
