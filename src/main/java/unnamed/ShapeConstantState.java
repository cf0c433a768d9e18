/*
 * Holds the shared drawing state for a shape drawable: shape model, theme overlay, tint, alpha,
 * scale, translation, size, padding and paint style. The copy constructor builds a state from
 * another one. newDrawable creates a drawable on this state with both path flags set dirty.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeConstantState extends Drawable.ConstantState {
    public ElevationOverlay shapeTheme;
    public ShapeAppearance shapeModel;
    public float scaleBase;
    public ColorStateList tintList = null;
    public ColorStateList tintListBase = null;
    public ColorStateList tintListCopy = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect padding = null;

    public float alpha = 1.0f;
    public float scale = 1.0f;
    public int opacity = 255;
    public float translateX = 0.0f;
    public float translateY = 0.0f;
    public int width = 0;
    public int height = 0;


    public Paint.Style style = Paint.Style.FILL_AND_STROKE;


    public ShapeConstantState(ShapeAppearance shapeData) {
        this.shapeModel = shapeData;
        this.shapeTheme = null;
    }

    /**
     * Copies every field as it is, sharing object references such as the tint lists, except
     * padding. Padding gets its own Rect, so changing one state's padding leaves the other alone;
     * a null padding stays null.
     */
    public ShapeConstantState(ShapeConstantState orig) {
        this.shapeModel = orig.shapeModel;
        this.shapeTheme = orig.shapeTheme;
        this.scaleBase = orig.scaleBase;
        this.tintList = orig.tintList;
        this.tintListBase = orig.tintListBase;
        this.tintMode = orig.tintMode;
        this.tintListCopy = orig.tintListCopy;

        this.opacity = orig.opacity;
        this.alpha = orig.alpha;
        this.height = orig.height;
        this.scale = orig.scale;
        this.translateX = orig.translateX;
        this.translateY = orig.translateY;
        this.width = orig.width;

        this.style = orig.style;

        if (orig.padding != null) {
            this.padding = new Rect(orig.padding);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports that this state depends on no configuration changes.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        ShapedDrawable drawable = new ShapedDrawable(this);
        drawable.pathDirty = true;
        drawable.strokePathDirty = true;
        return drawable;
    }
}
