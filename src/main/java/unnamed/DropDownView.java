/*
 * Replaces the spinner's own popup with a DropDownListPopup anchored to the view. setAdapter feeds
 * both, a click shows the list unless it is already up, and tapping an item selects it and closes
 * the list. A touch listener built from the view and the popup handles opening by drag.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

/**
 * A spinner whose choices open in its own drop-down list; dragging from the spinner onto the list
 * opens it and picks as the finger lifts.
 */
public final class DropDownView extends Spinner {
    public final DropDownListPopup popup;

    public DropDownView(Context context, AttributeSet attrs) {
        // MODE_DIALOG: the platform builds no drop-down of its own; this view's list replaces it
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DIALOG);
        popup = new DropDownListPopup(context);
        popup.setAnchorView(this);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            setSelection(position);
            popup.dismiss();
        });
        setOnTouchListener(new TextViewDropDownHelper(this, this, popup));
    }

    public DropDownListPopup getInternalPopup() {
        return popup;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter);
        // The cast throws ClassCastException for a SpinnerAdapter that is not also a ListAdapter.
        popup.setAdapter((ListAdapter) adapter);
    }

    @Override
    public boolean performClick() {
        // Returns true without calling super, so the platform's dialog never opens as well.
        if (!popup.isShowing()) {
            popup.show(getTextDirection(), getTextAlignment());
        }
        return true;
    }
}
