package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;
import android.widget.TextView;

/**
 * Shared base whose constructor tells its roles apart: the API 31 builder of dropped content
 * (clip and source), and the emoji helper of a text view (delegate).
 */
public class DragDataApi31 implements DragData {
    public ContentInfo.Builder builder;
    /** Emoji role: skips its work until EmojiCompat is configured. */
    public ColorStateListLoader delegate;

    public DragDataApi31(ClipData clipData, int source) {
        this.builder = new ContentInfo.Builder(clipData, source);
    }

    public DragDataApi31(TextView textView) {
        this.delegate = new EmojiAwareTextHelper(textView);
    }

    @Override
    public ContentInfo build() {
        return builder.build();
    }
}
