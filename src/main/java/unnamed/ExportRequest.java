/*
 * The ids are fixed at construction, while uri stays null until the picker answers and is set
 * afterwards; ExportTask opens uri, so it has to be set before the export starts.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * What to export: one folder or all (folderId -1), one game or all (gameId -1), and the file the
 * user picked for it through the platform's document picker.
 */
public final class ExportRequest {
    public final long folderId;
    public final long gameId;
    public Uri uri;

    public ExportRequest(long folderId, long gameId) {
        this.folderId = folderId;
        this.gameId = gameId;
    }

    /** The picker's request to create an XML file, offering fileName. */
    public Intent createIntent(String fileName) {
        // CATEGORY_OPENABLE asks for a document that can be opened as a stream.
        return new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("text/xml").putExtra(Intent.EXTRA_TITLE, fileName);
    }
}
