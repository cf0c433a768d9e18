/*
 * applyDrop returns the part of payload the view did not take, or null once all of it was
 * consumed.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

/**
 * Hands dropped content to a view's receive-content handling; a text view inserts it at its cursor.
 */
public final class DragDropUtil {
    public static ContentInfo applyDrop(View view, ContentInfo payload) {
        return view.performReceiveContent(payload);
    }
}
