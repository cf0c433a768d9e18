package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Builder of dropped content from fields set one by one; flags holds the content's source
 * (3 = drag and drop).
 */
public final class DragDataBuilder implements DragData {
    public ClipData clipData;
    public int flags;

    @Override
    public ContentInfo build() {
        return new ContentInfo.Builder(clipData, flags).build();
    }
}
