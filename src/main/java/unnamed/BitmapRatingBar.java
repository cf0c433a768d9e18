/*
 * A rating bar that, once its Flow delegate holds a tile bitmap, measures its width as the tile
 * width times the number of stars. The delegate is created and loaded from the layout attributes
 * in the constructor, before any measure pass reads it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import org.moire.opensudoku.R;

public final class BitmapRatingBar extends RatingBar {
    public final Flow ratingDelegate;

    public BitmapRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);
        ThemeUtils.checkAppCompatTheme(this, this.getContext());
        this.ratingDelegate = new Flow(this);
        this.ratingDelegate.loadFromAttributes(attrs, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap sampleTile = (Bitmap) this.ratingDelegate.value;
        if (sampleTile != null) {
            // Height stays as the superclass measured it. The width is resolved against the spec,
            // so a 24-pixel tile with 5 stars asks for 120.
            this.setMeasuredDimension(
                    View.resolveSizeAndState(sampleTile.getWidth() * this.getNumStars(), widthMeasureSpec, 0),
                    this.getMeasuredHeight());
        }

    }
}
