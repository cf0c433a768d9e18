/*
 * Cancels the stored dialog when the sheet reports new state 5, and ignores every other state
 * change.
 */
package unnamed;

import android.view.View;

public final class BottomSheetCancelCallback extends BottomSheetStateCallback {
   public final SheetDialog dialog;

   public BottomSheetCancelCallback(SheetDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onStateChanged(View bottomSheet, int newState) {
      if (newState == 5) {
         this.dialog.cancel();
      }

   }
}
