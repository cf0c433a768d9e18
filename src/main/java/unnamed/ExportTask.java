/*
 * A suspendable body started through invoke, which clones the task with create for the new
 * continuation and runs it with Unit. For the export kinds, the first run opens the request's
 * file, starts the XML document with its sudoku root tag, and writes the folders, either at once
 * from one database or for each database the flow emits. The stream and serializer live in fields
 * so that a run resumed after the flow suspends can still close the root tag and the document. The
 * finally block closes the stream however the run ends, except when it suspends.
 */
package unnamed;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.OutputStream;

import org.xmlpull.v1.XmlSerializer;

/**
 * Three bodies chosen by kind. Kinds 0 and 2 run an export in the background: they write the
 * exporter's folders and games as XML into the file of the request, kind 0 from the database of
 * its GameSource, kind 2 from each database its flow gives. Kind 1 runs on the main thread after
 * an import and hands its outcome to the import's callback.
 */
public final class ExportTask extends SuspendLambda implements ContinuationLambda {
    // the exporter, the context and the request; for kind 1 the import task, its result and callback
    public final Object owner;
    public final Object context;
    public final Object target;
    public final byte kind;
    /**
     * 0 before the document is opened, 1 afterwards; a resume with 1 skips opening and writing and
     * only finishes the document.
     */
    public int label;
    // kept across the flow's suspensions
    private OutputStream out;
    private XmlSerializer serializer;

    public ExportTask(DataExporter exporter, Context context, ExportRequest request, Continuation completion, byte kind) {
        this((Object) exporter, context, request, completion, kind);
    }

    public ExportTask(ImportTask task, ImportResult result, ImportCallback callback, Continuation completion, byte kind) {
        this((Object) task, result, callback, completion, kind);
    }

    private ExportTask(Object owner, Object context, Object target, Continuation completion, byte kind) {
        super(completion);
        this.owner = owner;
        this.context = context;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invoke runs a fresh copy, so label and the stream fields are never shared between
        // runs.
        return ((ExportTask) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object scope) {
        return new ExportTask(owner, context, target, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A resume that carries a failure rethrows it before any work is done.
        ResultKt.throwOnFailure(result);
        if (kind == 1) {
            // Kind 1 writes nothing: it reports a finished state with the import's folder id,
            // success flag, corrupted count and error message.
            ImportTask task = (ImportTask) owner;
            ((ImportCallback) target).onImportFinished(new TaskFinishedState(true, task.folderId,
                    ((ImportResult) context).successful, task.corruptedCount, task.errorMessage));
            return Unit.INSTANCE;
        }
        boolean suspended = false;
        try {
            GameXmlExporter exporter = (GameXmlExporter) owner;
            ExportRequest request = (ExportRequest) target;
            if (label == 0) {
                // openOutputStream throws FileNotFoundException, an IOException, when the picked
                // uri cannot be opened; out then stays null.
                out = ((Context) context).getContentResolver().openOutputStream(request.uri);
                serializer = Xml.newSerializer();
                // The same encoding in setOutput and startDocument keeps the XML declaration in
                // line with the bytes written; true marks the document standalone.
                serializer.setOutput(out, "UTF-8");
                serializer.startDocument("UTF-8", true);
                serializer.startTag("", "sudoku");
                // label is set before writing so that a resume after a suspension goes straight to
                // the closing tags.
                label = 1;
                if (kind == 0) {
                    exporter.writeFolders(((GameSource) exporter.source).database, serializer, request.folderId, request.gameId);
                } else if (((ColdFlow) exporter.source).collect((database, frame) -> {
                    exporter.writeFolders((PuzzleDatabase) database, serializer, request.folderId, request.gameId);
                    return Unit.INSTANCE;
                }, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    // suspended keeps the finally block from closing out while the flow may still
                    // write to it.
                    suspended = true;
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            }
            serializer.endTag("", "sudoku");
            serializer.endDocument();
            return Unit.INSTANCE;
        } catch (IOException e) {
            // Rethrown unchecked, so the checked IOException can leave invokeSuspend without a
            // throws clause.
            throw ScopeFactory.sneakyThrow(e);
        } finally {
            // On a normal or failed end the stream is closed even when writing threw; out is null
            // only when opening failed.
            if (!suspended && out != null) {
                close();
            }
        }
    }

    private void close() {
        try {
            out.close();
        } catch (IOException e) {
            // Thrown from within the finally of invokeSuspend, this replaces any exception already
            // leaving the try block.
            throw ScopeFactory.sneakyThrow(e);
        }
    }
}
