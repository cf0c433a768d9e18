/*
 * Any result code other than RESULT_OK, or a missing intent, gives a null uri, so callers test uri
 * before exporting.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** The document picker's answer: the file picked, or null when the user backed out. */
public final class ExportResult {
    public final Uri uri;

    public ExportResult(int resultCode, Intent data) {
        this.uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
