/*
 * Unlike DragDataApi31, makes a new ContentInfo.Builder on every build from whatever clipData and
 * source hold when it is called.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Builder of dropped content from fields set one by one; source is where the content
 * comes from (a ContentInfo.SOURCE_*).
 */
public final class DragDataBuilder implements DragData {
    public ClipData clipData;
    public int source;

    @Override
    public ContentInfo build() {
        return new ContentInfo.Builder(clipData, source).build();
    }
}
