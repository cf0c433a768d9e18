/*
 * Each call to build makes the ContentInfo from the implementation's state at that moment.
 */
package unnamed;

import android.view.ContentInfo;

/**
 * Builds the content a drop or paste hands to a view.
 */
public interface DragData {
    ContentInfo build();
}
