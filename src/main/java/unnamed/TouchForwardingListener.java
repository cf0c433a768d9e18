/*
 * Watches a source view's touches until a drag crosses its edge plus the touch slop. Then
 * onForwardingStarted opens the popup and, if it returns true, the listener cancels the source's
 * own gesture and replays every later event on the popup's list. forwarding is the only state; it
 * stays set until the list stops handling events or the gesture ends.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * Touch listener of a source view: a drag that leaves the view opens its popup, and the rest of the
 * gesture goes to the popup's list, so the item under the finger is picked as it lifts.
 */
public abstract class TouchForwardingListener implements View.OnTouchListener {
    public final View source;
    public final float touchSlop;
    public boolean forwarding;

    public TouchForwardingListener(View source) {
        this.source = source;
        this.touchSlop = ViewConfiguration.get(source.getContext()).getScaledTouchSlop();
    }

    public abstract ShowablePopup getPopup();

    /** Opens the popup; true when the gesture is to be forwarded to it. */
    public abstract boolean onForwardingStarted();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (forwarding) {
            // Every event during forwarding is consumed; the flag drops after UP or CANCEL, or as
            // soon as the list fails to handle an event, so the next gesture starts fresh.
            forwarding = forward(event) && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && !inside(event.getX(), event.getY()) && onForwardingStarted()) {
            forwarding = true;
            // the source gives the gesture up to the popup
            MotionEvent cancel = MotionEvent.obtain(event);
            // A cancelled copy makes the source drop its pressed state; the copy is recycled and
            // the caller's event is left untouched.
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            source.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return false;
    }

    public boolean inside(float x, float y) {
        // The bounds are widened by the slop on every side: with width 100 and slop 8, x counts as
        // inside from -8 up to just under 108.
        return x >= -touchSlop && y >= -touchSlop && x < source.getWidth() + touchSlop && y < source.getHeight() + touchSlop;
    }

    /** Replays the event on the popup's list in the list's coordinates. */
    public boolean forward(MotionEvent event) {
        ShowablePopup popup = getPopup();
        ListView list = popup == null || !popup.isShowing() ? null : popup.getListView();
        if (list == null || !list.isShown()) {
            return false;
        }
        int[] sourceAt = new int[2];
        int[] listAt = new int[2];
        source.getLocationOnScreen(sourceAt);
        list.getLocationOnScreen(listAt);
        // obtainNoHistory makes a copy, so offsetLocation does not shift the caller's event.
        MotionEvent moved = MotionEvent.obtainNoHistory(event);
        // Adding the source's screen position and subtracting the list's converts coordinates:
        // with the source at y 200 and the list at y 260, touch y 100 becomes 40.
        moved.offsetLocation(sourceAt[0] - listAt[0], sourceAt[1] - listAt[1]);
        boolean handled = list.dispatchTouchEvent(moved);
        moved.recycle();
        return handled;
    }
}
