/*
 * Rebuilds a ProgressBar's styled indeterminate and progress drawables so that every bitmap inside
 * them draws as a horizontally repeating tile in a rounded shape. loadFromAttributes reads both
 * drawables, passes them through tileify and installs the results on the bar. tileify walks layer
 * lists recursively, keeps their layer ids, and clips only the progress layers so they follow the
 * bar's level. The first bitmap it meets is kept in value.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

public class Flow {
    /** indeterminateDrawable and progressDrawable, read in this order. */
    public static final int[] TILE_ATTRS = new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    /** As a progress bar's helper: the first bitmap its drawables repeat (the sample tile). */
    public Object value;
    public final ProgressBar view;

    public Flow(ProgressBar view) {
        this.view = view;
    }

    /**
     * Gives the bar its styled drawables with bitmaps turned into repeating tiles, so a rating
     * bar shows one star per tile.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Indexes 0 and 1 of the result follow the order of TILE_ATTRS.
        TypedArray attributes = this.view.getContext().obtainStyledAttributes(attrs, TILE_ATTRS, defStyleAttr, 0);
        try {
            Drawable indeterminate = attributes.getDrawable(0);
            if (indeterminate != null) {
                // An animated drawable is rebuilt frame by frame, keeping its one-shot flag and
                // frame durations. Each tiled frame is clipped and set to level 10000, the
                // maximum, so it shows in full.
                if (indeterminate instanceof AnimationDrawable) {
                    AnimationDrawable frames = (AnimationDrawable) indeterminate;
                    AnimationDrawable tiled = new AnimationDrawable();
                    tiled.setOneShot(frames.isOneShot());
                    for (int i = 0; i < frames.getNumberOfFrames(); i++) {
                        Drawable frame = this.tileify(frames.getFrame(i), true);
                        frame.setLevel(10000);
                        tiled.addFrame(frame, frames.getDuration(i));
                    }
                    tiled.setLevel(10000);
                    indeterminate = tiled;
                }
                this.view.setIndeterminateDrawable(indeterminate);
            }
            Drawable progress = attributes.getDrawable(1);
            if (progress != null) {
                // The top level is passed unclipped, so only layers with a progress id get clipped
                // and a background layer stays whole.
                this.view.setProgressDrawable(this.tileify(progress, false));
            }
        } finally {
            attributes.recycle();
        }
    }

    /** Layers keep their ids; the progress layers are clipped to the bar's level. */
    private Drawable tileify(Drawable drawable, boolean clip) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            int count = layers.getNumberOfLayers();
            Drawable[] tiled = new Drawable[count];
            for (int i = 0; i < count; i++) {
                int id = layers.getId(i);
                tiled[i] = this.tileify(layers.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable result = new LayerDrawable(tiled);
            // The new LayerDrawable starts without ids, so they are copied back. ProgressBar finds
            // its progress layers by these ids.
            for (int i = 0; i < count; i++) {
                result.setId(i, layers.getId(i));
            }
            return result;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap tile = bitmapDrawable.getBitmap();
            // Only the first bitmap reached is kept; later ones leave value unchanged.
            if (this.value == null) {
                this.value = tile;
            }
            float[] radii = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
            ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(radii, null, null));
            // REPEAT lays copies of the bitmap along the width, for example five stars across a
            // bar five tiles wide. CLAMP stretches the edge rows vertically instead of repeating
            // them.
            shape.getPaint().setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shape.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // A left-gravity horizontal clip shows its level out of 10000 from the left, so level
            // 5000 shows the left half of the tiles.
            return clip ? new ClipDrawable(shape, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shape;
        }
        // Drawables other than layer lists and bitmaps pass through untouched.
        return drawable;
    }
}
