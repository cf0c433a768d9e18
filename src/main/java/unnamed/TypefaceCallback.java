/*
 * Receives a fetched Typeface, rebuilds it with the stored weight if needed, then hands it to a
 * TypefaceHolder and to a weakly referenced TextView. A collected view is skipped. An attached
 * view gets the typeface through a posted TypefaceApplier, and a detached one is set directly.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceCallback
    extends CollectionUtil
{
    public final TypefaceHolder holder;
    public final int style;
    public final int weight;
    public final WeakReference textViewRef;

    /**
     * The constructor takes weight before style, the opposite of the field order.
     */
    public TypefaceCallback(TypefaceHolder holder, int weight, int style, WeakReference textViewRef) {
        this.holder = holder;
        this.weight = weight;
        this.style = style;
        this.textViewRef = textViewRef;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {

        int weight = this.weight;
        // On API 28 and later, a weight other than -1 rebuilds the typeface with that weight. The
        // ITALIC bit of style selects italic.
        if (Build.VERSION.SDK_INT >= 28 && weight != -1) {
            boolean italic = (this.style & Typeface.ITALIC) != 0;
            typeface = TypefaceApi28.create(typeface, weight, italic);
        }

        // A result that arrives when asyncFontPending is false is dropped.
        if (holder.asyncFontPending) {
            holder.typeface = typeface;
            TextView textView = (TextView) textViewRef.get();
            if (textView != null) {
                // The view gets the holder's style; this.style is used only for the italic bit
                // above.
                int typefaceStyle = holder.style;
                if (textView.isAttachedToWindow()) {
                    textView.post(new TypefaceApplier(textView, typeface, typefaceStyle));
                } else {
                    textView.setTypeface(typeface, typefaceStyle);
                }
            }
        }
    }
}
