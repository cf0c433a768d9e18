/*
 * Abstract base for one export job: a subclass does the writing in export and updates the public
 * counters as it goes, while other code may read them for progress and set cancelled.
 */
package unnamed;

import android.content.Context;

/**
 * Writes puzzles out in the background. The counts tell how far an export got (totalCount is per
 * folder); setting cancelled stops it before the next folder and skips the remaining games.
 */
public abstract class DataExporter {
    /**
     * volatile so that a cancel set from another thread is seen by the exporting thread at its
     * next check.
     */
    public volatile boolean cancelled;
    public int totalCount;
    public int processedCount;
    // games whose stored data could not be read
    public int failedCount;
    public String currentFolderName;

    /** Starts the export of request's folders and games into the file the user picked; returns Unit. */
    public abstract Object export(Context context, ExportRequest request, ExportResult result);
}
