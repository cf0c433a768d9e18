/*
 * Adds nothing to Dialog beyond its constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog showing a bottom sheet; hiding the sheet cancels it (BottomSheetCancelCallback).
 */
public class SheetDialog extends Dialog {
    public SheetDialog(Context context) {
        super(context);
    }
}
