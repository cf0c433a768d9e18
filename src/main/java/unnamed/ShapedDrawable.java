/*
 * Draws a filled rounded rectangle over its bounds. The path is rebuilt lazily on draw when
 * flagged dirty. The colour comes from the shared state's tint list for the current drawable
 * state, and the alpha from the state's opacity. The outline uses the same bounds and radius, so
 * shadows match the fill.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Fills its shape (ShapeConstantState.shapeModel) with the state's tint. Drawables made from one
 * ShapeConstantState share it.
 */
public class ShapedDrawable extends Drawable {
    public final ShapeConstantState state;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    /** The path is rebuilt on the next draw; bounds and shape changes set these. */
    public boolean pathDirty;
    public boolean strokePathDirty;

    public ShapedDrawable(ShapeAppearance shape) {
        this(new ShapeConstantState(shape));
    }

    public ShapedDrawable(ShapeConstantState state) {
        this.state = state;
    }

    public final float cornerRadius() {
        // Example: cornerSize 8 with scale 2 gives a radius of 16 pixels.
        return this.state.shapeModel.cornerSize * this.state.scale;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.pathDirty) {
            this.path.reset();
            // The x and y radii are the same value, so the corners are circular arcs.
            this.path.addRoundRect(new RectF(this.getBounds()), this.cornerRadius(), this.cornerRadius(), Path.Direction.CW);
            this.pathDirty = false;
        }
        // With no tint list the colour is 0, which is fully transparent, so nothing shows.
        int color = this.state.tintList == null ? 0
                : this.state.tintList.getColorForState(this.getState(), this.state.tintList.getDefaultColor());
        this.fillPaint.setColor(color);
        // The colour's own alpha is scaled by opacity: alpha 255 with opacity 128 gives 255 * 128
        // / 255 = 128.
        this.fillPaint.setAlpha(this.fillPaint.getAlpha() * this.state.opacity / 255);
        canvas.drawPath(this.path, this.fillPaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Only flags the path; the rebuild waits for the next draw.
        this.pathDirty = true;
        this.strokePathDirty = true;
        super.onBoundsChange(bounds);
    }

    /** The shadow follows the shape: its bounds with the shape's rounded corners. */
    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(this.getBounds(), this.cornerRadius());
    }

    @Override
    public void setAlpha(int alpha) {
        // Opacity lives in the state, so this changes every drawable sharing the state, not just
        // this one.
        this.state.opacity = alpha;
        this.invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.fillPaint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever the colour.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        // Returns the state itself, so drawables created from it share the same tint, opacity and
        // scale.
        return this.state;
    }
}
