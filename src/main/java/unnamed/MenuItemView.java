/*
 * bind stores the entry in item and sets the text only there, so a reused row must be bound again
 * for its new entry.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One row of a menu list, showing its item's title.
 */
public final class MenuItemView extends TextView {
    public MenuEntry item;

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(MenuEntry item) {
        this.item = item;
        setText(item.title);
    }
}
