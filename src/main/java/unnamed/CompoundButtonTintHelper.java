/*
 * Keeps tint settings for a button-style TextView and applies them to its drawable.
 * loadFromAttributes reads a button drawable, tint list and tint mode from styled attributes and
 * passes them to the CompoundButton setters. applyButtonTint and applyCheckMarkTint copy
 * buttonTintList and buttonTintMode onto a mutated button or check-mark drawable. The view must be
 * a CompoundButton for loadFromAttributes and applyButtonTint, and a TintableCheckedTextView for
 * applyCheckMarkTint, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonTintHelper
{
    public final TextView textView;
    public ColorStateList buttonTintList;
    public PorterDuff.Mode buttonTintMode;
    /**
     * A value is written only when its flag is true. A false flag keeps the drawable's own tint
     * even if the value field is set, while a true hasButtonTint with a null list writes null.
     */
    public boolean hasButtonTint;
    public boolean hasButtonTintMode;
    public boolean skipNextUpdate;

    public CompoundButtonTintHelper(TextView view)
    {
        buttonTintList = null;
        buttonTintMode = null;
        hasButtonTint = false;
        hasButtonTintMode = false;
        textView = view;
    }

    public void applyButtonTint()
    {
        final CompoundButton compoundButton = (CompoundButton) textView;
        final Drawable drawable = compoundButton.getButtonDrawable();
        // Nothing changes when the view has no drawable or neither flag is set.
        if(drawable != null && (hasButtonTint || hasButtonTintMode)) {
            // mutate keeps the tint from spreading to other drawables that share the same constant
            // state.
            final Drawable wrappedDrawable = drawable.mutate();
            if(hasButtonTint) {
                wrappedDrawable.setTintList(buttonTintList);
            }
            if(hasButtonTintMode) {
                wrappedDrawable.setTintMode(buttonTintMode);
            }
            // Reapplying the view's drawable state lets a stateful tint list pick the color for
            // the current state.
            if(wrappedDrawable.isStateful()) {
                wrappedDrawable.setState(compoundButton.getDrawableState());
            }
            // Setting the drawable back makes the view use the tinted, mutated instance.
            compoundButton.setButtonDrawable(wrappedDrawable);
        }
    }

    public void applyCheckMarkTint()
    {
        final TintableCheckedTextView checkedTextView = (TintableCheckedTextView) textView;
        final Drawable checkMarkDrawable = checkedTextView.getCheckMarkDrawable();
        // These are the same steps as applyButtonTint, applied to the check-mark drawable.
        if(checkMarkDrawable != null && (hasButtonTint || hasButtonTintMode)) {
            final Drawable wrappedDrawable = checkMarkDrawable.mutate();
            if(hasButtonTint) {
                wrappedDrawable.setTintList(buttonTintList);
            }
            if(hasButtonTintMode) {
                wrappedDrawable.setTintMode(buttonTintMode);
            }
            if(wrappedDrawable.isStateful()) {
                wrappedDrawable.setState(checkedTextView.getDrawableState());
            }
            checkedTextView.setCheckMarkDrawable(wrappedDrawable);
        }
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr)
    {
        // Get the view context and attributes
        final CompoundButton compoundButton = (CompoundButton)textView;
        final Context context = compoundButton.getContext();
        final int[] attrsArray = StyleableIds.buttonAttrs;
        final CommandDescriptor attributes = CommandDescriptor.obtain(defStyleAttr, 0, context, attrs, attrsArray);
        final TypedArray typedArray = attributes.typedArray;

        ViewAttributes.saveAttributeDataForStyleable(compoundButton,
            compoundButton.getContext(),
            attrsArray,
            attrs,
            attributes.typedArray,
            defStyleAttr
        );
        try
        {
            boolean buttonDrawableLoaded = false;
            if(typedArray.hasValue(1)) {

                // A resource id of 0 means no drawable. A NotFoundException is swallowed and
                // leaves buttonDrawableLoaded false.
                final int resId = typedArray.getResourceId(1, 0);
                if (resId != 0) {
                    try {
                        compoundButton.setButtonDrawable(
                            ColorStateListLoader.loadDrawable(compoundButton.getContext(), resId));
                        buttonDrawableLoaded = true;
                    } catch (Resources.NotFoundException e) {
                    }
                }
            }

            // fall back to the second drawable attribute if the first could not be loaded
            if(!buttonDrawableLoaded && typedArray.hasValue(0))
            {
                // Unlike the first attribute, a NotFoundException here propagates, after the
                // finally block recycles the attributes.
                final int resId = typedArray.getResourceId(0, 0);
                if (resId != 0) {
                    compoundButton.setButtonDrawable(
                        ColorStateListLoader.loadDrawable(compoundButton.getContext(), resId));
                }
            }

            if(typedArray.hasValue(2)) {
                compoundButton.setButtonTintList(attributes.getColorStateList(2));
            }
            if(typedArray.hasValue(3)) {
                // -1 is the value passed when the attribute holds no int.
                compoundButton.setButtonTintMode(TintModes.parse(typedArray.getInt(3, -1), null));
            }
        }
        finally
        {
            // Recycling in finally releases the styled attributes even when a drawable load
            // throws.
            attributes.recycle();
        }
    }
}
