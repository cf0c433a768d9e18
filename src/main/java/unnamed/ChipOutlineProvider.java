/*
 * Supplies a Chip's view outline from its chip drawable, or an invisible outline when the chip has
 * no drawable.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
   public final Chip chip;

   public ChipOutlineProvider(Chip chip) {
      this.chip = chip;
   }

   @Override
   public final void getOutline(View view, Outline outline) {
      ChipShapeDrawable drawable = this.chip.chipDrawable;
      if (drawable != null) {
         drawable.getOutline(outline);
      } else {
         // An alpha of 0 marks the outline fully transparent.
         outline.setAlpha(0.0F);
      }

   }
}
