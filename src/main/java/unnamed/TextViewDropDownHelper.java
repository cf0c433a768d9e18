/*
 * Touch-forwarding listener that routes a drag from the source view into the drop-down popup of a
 * DropDownView, opening the popup first if it is closed.
 */
package unnamed;

public final class TextViewDropDownHelper extends TouchForwardingListener {

    public final DropDownView dropDownView;

    public final DropDownListPopup dropDownPopup;

    public TextViewDropDownHelper(DropDownView dropDownView, DropDownView source, DropDownListPopup popup) {
        super(source);
        this.dropDownView = dropDownView;
        this.dropDownPopup = popup;
    }

    @Override
    public final ShowablePopup getPopup() {
        return this.dropDownPopup;
    }

    @Override
    public final boolean onForwardingStarted() {
        DropDownView view = this.dropDownView;
        // Shows the popup with the view's text direction and alignment only if it is not already
        // showing, and always returns true so forwarding starts.
        if (!view.getInternalPopup().isShowing()) {
            view.popup.show(view.getTextDirection(), view.getTextAlignment());
        }
        return true;

    }
}
