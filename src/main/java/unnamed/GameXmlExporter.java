/*
 * Exports saved games as XML. writeFolders emits one folder element per folder, each holding one
 * game element per game. A folderId of -1 exports every folder, and any other id exports only that
 * folder. Within each folder, a gameId of -1 exports all of the folder's games through a cursor,
 * and any other id exports only that game. Along the way it updates the inherited
 * currentFolderName, totalCount, processedCount and failedCount. Once cancelled is set, it skips
 * remaining rows and stops before the next folder.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.io.IOException;
import java.util.Iterator;

import org.xmlpull.v1.XmlSerializer;

/**
 * Kind 0 exports from a GameSource and kind 1 from a ColdFlow source. The constructors reject null
 * through getClass.
 */
public final class GameXmlExporter extends DataExporter {
    public final byte kind;
    public final Object source;

    public GameXmlExporter(GameSource source) {
        super();
        this.kind = 0;
        source.getClass();
        this.source = source;
    }

    public GameXmlExporter(ColdFlow source) {
        super();
        this.kind = 1;
        source.getClass();
        this.source = source;
    }

    /**
     * Writes one game element, turning every field into a string attribute. cells_data comes from
     * puzzleData.serialize(5), and strategies are joined by CursorReader.joinStrategies.
     */
    public static void writeGame(XmlSerializer serializer, Game game) throws IOException {
        serializer.startTag("", "game");
        serializer.attribute("", "created", String.valueOf(game.created));
        serializer.attribute("", "state", String.valueOf((game.state)));
        serializer.attribute("", "mistake_counter", String.valueOf((game.mistakes)));
        serializer.attribute("", "hint_usage", String.valueOf(game.hints));
        serializer.attribute("", "time", String.valueOf(game.getTime()));
        serializer.attribute("", "last_played", String.valueOf(game.getLastPlayed()));
        serializer.attribute("", "cells_data", game.puzzleData.serialize(5));
        serializer.attribute("", "user_note", game.userNote);
        serializer.attribute("", "command_stack", game.commandStack.serialize());
        serializer.attribute("", "rating_level", String.valueOf(game.ratingLevel));
        serializer.attribute("", "rating_value", String.valueOf(game.ratingValue));
        serializer.attribute("", "rating_strategies", CursorReader.joinStrategies(game.ratingStrategies));
        serializer.endTag("", "game");
    }

    @Override
    public Object export(Context context, ExportRequest request,
                         ExportResult result) {
        // Both kinds launch the export in a background scope and return Unit immediately. Kind 0
        // passes task mode 0, and every other kind passes mode 2.
        byte kind = this.kind;
        Unit unit;
        switch (kind) {
            case 0:
                CoroutineLauncher.launch(ScopeFactory.createScope(DispatcherHolder.BACKGROUND), null,
                        new ExportTask(this, context, request, null, (byte) 0), 3);
                unit = Unit.INSTANCE;
                break;
            default:
                CoroutineLauncher.launch(ScopeFactory.createScope(DispatcherHolder.BACKGROUND), null,
                        new ExportTask(this, context, request, null, (byte) 2), 3);
                unit = Unit.INSTANCE;
        }

        return unit;
    }

    public void writeFolders(PuzzleDatabase database, XmlSerializer serializer, long folderId, long gameId) {
        try {
            Iterable folders;
            // -1 selects all folders from getFolders.
            if (folderId == -1L) {
                folders = database.getFolders(null, false);
            } else {
                Folder selected = database.getFolder(folderId);
                // Throws NullPointerException if getFolder returned null. The catch below then
                // rethrows it.
                selected.getClass();
                folders = CoroutineLauncher.listOf(selected);
            }

            Iterator<Folder> iterator = folders.iterator();

            while (iterator.hasNext()) {
                Folder folder = iterator.next();
                // Checked before each folder. A folder already started is closed with its end tag
                // before the export stops.
                if (cancelled) {
                    return;
                }

                serializer.startTag("", "folder");
                serializer.attribute("", "name", folder.name);
                serializer.attribute("", "created", String.valueOf(folder.created));
                String folderName = folder.name;
                folderName.getClass();
                currentFolderName = folderName;
                Game game;
                if (gameId == -1L) {
                    Cursor cursor = PuzzleDatabase.queryGames(database, folder.id, 6);
                    // Reset for each folder to that folder's row count, so progress counts are per
                    // folder.
                    totalCount = cursor.getCount();
                    // closed also when the serializer fails on a row
                    try {
                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast()) {
                                // once cancelled, remaining rows are skipped without being written
                                if (!cancelled) {
                                    game = CursorReader.toGame(CursorReader.readRow(cursor), false);
                                    if (game == null) {
                                        // A row that cannot be turned into a Game counts as
                                        // failed. It also counts as processed below, so
                                        // processedCount still reaches totalCount.
                                        failedCount = failedCount + 1;
                                    } else {
                                        writeGame(serializer, game);
                                    }

                                    processedCount = processedCount + 1;
                                }
                                cursor.moveToNext();
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                } else {
                    // The game is loaded by its id alone, and is written under each folder that is
                    // iterated.
                    totalCount = 1;
                    game = database.getPuzzle(gameId, false);
                    // Fails with NullPointerException if no game was returned.
                    game.getClass();
                    writeGame(serializer, game);
                    processedCount = 1;
                }

                serializer.endTag("", "folder");
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow as the original throwable.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions (such as IOException from the serializer) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
