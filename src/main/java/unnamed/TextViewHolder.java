/*
 * View holder whose item view is one TextView, also kept in a typed field.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHolder extends ViewHolder {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
