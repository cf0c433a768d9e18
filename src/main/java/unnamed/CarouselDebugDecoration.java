/*
 * Draws debug lines over a carousel RecyclerView, one for each entry in items. The color is
 * blended from magenta toward blue. The line runs along the carousel's cross axis at coordinate 0.
 * The line's ends come from the layout manager's orientation helper. Its kind decides whether
 * padding is subtracted on each end.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.moire.opensudoku.R;

public final class CarouselDebugDecoration extends RecyclerItemDecoration {
   public final Paint paint;
   /**
    * Wrapped as an unmodifiable list in the constructor, so nothing can add entries through this
    * reference afterwards.
    */
   public final List items;

   public CarouselDebugDecoration() {
      this.paint = new Paint();
      this.items = Collections.unmodifiableList(new ArrayList());
      this.paint.setStrokeWidth(5.0F);
      this.paint.setColor(Color.MAGENTA);
   }

   @Override
   public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
      // Overrides the constructor's stroke width of 5 on every draw pass with the keyline-width
      // dimension resource.
      this.paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         KeylineEntry keyline = (KeylineEntry)iterator.next();
         // With maskPercentage 0, each blended channel equals magenta's own value; a value of 1
         // would give pure blue.
         float maskPercentage = 0;
         // Blend magenta towards blue by the mask percentage.
         int maskColor = Color.argb((int)(Color.alpha(Color.MAGENTA) * (1.0F - maskPercentage) + Color.alpha(Color.BLUE) * maskPercentage), (int)(Color.red(Color.MAGENTA) * (1.0F - maskPercentage) + Color.red(Color.BLUE) * maskPercentage), (int)(Color.green(Color.MAGENTA) * (1.0F - maskPercentage) + Color.green(Color.BLUE) * maskPercentage), (int)(Color.blue(Color.MAGENTA) * (1.0F - maskPercentage) + Color.blue(Color.BLUE) * maskPercentage));
         this.paint.setColor(maskColor);
         // Assumes the RecyclerView's layout manager is a CarouselLayoutManager; any other manager
         // fails at this cast.
         if (((CarouselLayoutManager)recyclerView.getLayoutManager()).isHorizontal()) {
            CarouselOrientation orientation = ((CarouselLayoutManager)recyclerView.getLayoutManager()).orientationHelper;
            int top = 0;
            // Kind 0 starts the line at 0; any other kind starts it below the top padding.
            switch (orientation.kind) {
               case 0:
                  break;
               default:
                  top = orientation.layoutManager.getPaddingTop();
                  break;
            }
            float lineTop = top;
            CarouselOrientation bottomOrientation = ((CarouselLayoutManager)recyclerView.getLayoutManager()).orientationHelper;
            int bottom;
            // Kind 0 ends at the full height; other kinds stop at the height minus the bottom
            // padding. For example, height 400 and bottom padding 16 give 384.
            switch (bottomOrientation.kind) {
               case 0:
                  bottom = bottomOrientation.layoutManager.height;
                  break;
               default: {
                  LayoutManagerBase layoutManager = bottomOrientation.layoutManager;
                  bottom = layoutManager.height - layoutManager.getPaddingBottom();
                  break;
               }
            }
            // In horizontal mode the line is vertical at x = 0, from top to bottom.
            canvas.drawLine(0.0F, lineTop, 0.0F, bottom, this.paint);
         } else {
            CarouselOrientation orientation = ((CarouselLayoutManager)recyclerView.getLayoutManager()).orientationHelper;
            int left = 0;
            // Here the padding rule is reversed from the horizontal case: kind 0 insets both ends,
            // and other kinds span 0 to the full width.
            switch (orientation.kind) {
               case 0:
                  left = orientation.layoutManager.getPaddingLeft();
                  break;
               default:
                  break;
            }
            float lineLeft = left;
            CarouselOrientation rightOrientation = ((CarouselLayoutManager)recyclerView.getLayoutManager()).orientationHelper;
            int right;
            switch (rightOrientation.kind) {
               case 0: {
                  LayoutManagerBase layoutManager = rightOrientation.layoutManager;
                  right = layoutManager.width - layoutManager.getPaddingRight();
                  break;
               }
               default:
                  right = rightOrientation.layoutManager.width;
                  break;
            }
            // In vertical mode the line is horizontal at y = 0, from left to right.
            canvas.drawLine(lineLeft, 0.0F, right, 0.0F, this.paint);
         }
      }

   }
}
