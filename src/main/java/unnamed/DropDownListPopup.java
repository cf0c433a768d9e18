/*
 * A modal ListPopupWindow: while it shows it takes the focus and the touches outside it.
 */
package unnamed;

import android.content.Context;
import android.widget.ListPopupWindow;

/**
 * The list a drop-down view opens under itself.
 */
public final class DropDownListPopup extends ListPopupWindow implements ShowablePopup {
    public DropDownListPopup(Context context) {
        super(context);
        setModal(true);
    }

    /** Shows the list laid out in the owning view's text direction and alignment. */
    public void show(int textDirection, int textAlignment) {
        // The list view exists only once show has run, so direction and alignment are applied
        // afterwards.
        show();
        getListView().setTextDirection(textDirection);
        getListView().setTextAlignment(textAlignment);
    }
}
