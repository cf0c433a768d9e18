/*
 * Captures a text view, a typeface and a style at construction and applies them later in run. The
 * change therefore happens on whichever thread runs this task.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets a typeface and style on a text view when run, posted to the view's thread.
 */
public final class TypefaceApplier implements Runnable {
    public final TextView textView;
    public final Typeface typeface;
    public final int style;

    public TypefaceApplier(TextView textView, Typeface typeface, int style) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public void run() {
        // The style is passed with the typeface, so the view can adjust the typeface to that
        // style.
        textView.setTypeface(typeface, style);
    }
}
