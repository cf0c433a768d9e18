// Stands in for Material's MaterialRadioButton: a radio button tinted from its buttonTint attributes.
package com.google.android.material.radiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import unnamed.CompoundButtonTintHelper;

public class MaterialRadioButton extends RadioButton {
    public MaterialRadioButton(Context context) {
        this(context, null);
    }

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    /**
     * Unlike Material's class, the context is not wrapped in a theme overlay here.
     */
    public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new CompoundButtonTintHelper(this).loadFromAttributes(attrs, defStyleAttr);
    }
}
