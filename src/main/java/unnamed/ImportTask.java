/*
 * Streams an XML file from a content Uri through a pull parser and reacts only to start tags. A
 * folder tag switches the target folder and reloads the lookup of games already stored in it. A
 * game tag builds a Game and either inserts it or updates the matching row. All writes share one
 * database transaction, so an IO or parse exception that escapes run rolls everything back.
 * folderId and the lookup map are the state that folder and game tags share, so a game that comes
 * before any folder tag is inserted with folderId -1 and an empty lookup.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a file written by GameXmlExporter into the database: each folder into the folder of that
 * name (made if missing), each game into a new row, or over the row of the same game (same
 * created time and givens) already in that folder. Games that do not parse are counted, not
 * stored; a file that does not parse stores nothing.
 */
public final class ImportTask {
    public final Context context;
    public final Uri uri;
    public final PuzzleDatabase database;
    // the folder imported last, -1 while none
    public long folderId = -1L;
    /**
     * Counts games whose attributes failed to parse; run only increments it and never resets it.
     */
    public int corruptedCount;
    // set when the import failed
    public String errorMessage = "";

    public ImportTask(Context context, Uri uri, PuzzleDatabase database) {
        this.context = context;
        this.uri = uri;
        this.database = database;
    }

    /** Runs the whole import at once on the caller's thread; gives true. */
    public Object run(Continuation continuation) throws IOException, XmlPullParserException {
        // Maps keys of the form created#givens to the row ids of games already in the current
        // folder. For example, a game created at 5 with givens G is looked up under "5#G".
        HashMap rows = new HashMap();
        // Begun before the stream opens, so the finally block always has a transaction to end.
        // Unless setTransactionSuccessful is reached first, endTransaction rolls every write back.
        database.database.beginTransaction();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser take the encoding from the XML declaration.
            parser.setInput(in, null);
            // Walks the document event by event and skips end tags and text. Nesting is therefore
            // not checked, and a game element is handled wherever it appears.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("folder")) {
                    folderId = folder(text(parser, "name"), number(parser, "created"));
                    // The lookup is kept per folder; clearing it stops a game from overwriting a
                    // row with the same key in the previous folder.
                    rows.clear();
                    // 6 is passed to queryGames as it stands. Every row the cursor yields goes
                    // through a mapper built over rows, and try-with-resources closes the cursor
                    // even if the mapper throws.
                    try (Cursor cursor = PuzzleDatabase.queryGames(database, folderId, 6)) {
                        CreatedRowMapper mapper = new CreatedRowMapper(rows, (byte) 0);
                        while (cursor.moveToNext()) {
                            mapper.invoke(cursor);
                        }
                    }
                } else if (parser.getName().equals("game")) {
                    Game game = readGame(parser);
                    // A null game is counted and skipped, and the folder's rows are left alone.
                    if (game == null) {
                        corruptedCount++;
                    } else {
                        // The same created time and the same givens count as the same game, so any
                        // other difference, such as progress or notes, is overwritten by the file.
                        Long id = (Long) rows.get(game.created + "#" + game.puzzleData.serializeOriginal());
                        if (id == null) {
                            database.insertPuzzle(folderId, game);
                        } else {
                            // Takes the existing row's id, so updatePuzzle writes over that row
                            // instead of adding a duplicate.
                            game.id = id;
                            database.updatePuzzle(game);
                        }
                    }
                }
            }
            // Reached only when the whole document has parsed. An IOException, an
            // XmlPullParserException or a bad number in a folder tag skips this line, and the
            // transaction rolls back.
            database.database.setTransactionSuccessful();
        } finally {
            database.database.endTransaction();
        }
        // Always TRUE; a failed import shows only as a thrown exception.
        return Boolean.TRUE;
    }

    /**
     * Matches names exactly against the folders getFolders returns, and the first match wins. When
     * a folder already exists, the file's created time is dropped; only a newly inserted folder
     * gets it.
     */
    private long folder(String name, long created) {
        for (Folder folder : database.getFolders(null, false)) {
            if (folder.name.equals(name)) {
                return folder.id;
            }
        }
        return database.insertFolder(name, created);
    }

    /** The game an element describes, or null when its data does not parse. Unrated games get rated. */
    private static Game readGame(XmlPullParser parser) {
        // Everything below sits inside the catch. A NumberFormatException from number, an
        // IllegalArgumentException from Difficulty.valueOf, or any runtime failure in toGame or
        // rate therefore turns the game into a corrupted one instead of aborting the file.
        try {
            // Fills a PuzzleRow field by field, so that the same CursorReader.toGame path builds
            // the Game.
            PuzzleRow row = new PuzzleRow();
            row.created = number(parser, "created");
            // Narrowing casts keep only the low 32 bits of numbers outside int range; they do not
            // fail.
            row.state = (int) number(parser, "state");
            row.mistakeCounter = (int) number(parser, "mistake_counter");
            row.hintUsage = (int) number(parser, "hint_usage");
            row.time = number(parser, "time");
            row.lastPlayed = number(parser, "last_played");
            row.cellsData = text(parser, "cells_data");
            row.userNote = text(parser, "user_note");
            row.commandStack = text(parser, "command_stack");
            String level = text(parser, "rating_level");
            // A missing level is stored as ordinal 0 and triggers rating below. A name that
            // matches no Difficulty constant throws, and the game counts as corrupted.
            row.ratingLevel = level.isEmpty() ? 0 : Difficulty.valueOf(level).ordinal();
            row.ratingValue = (int) number(parser, "rating_value");
            row.ratingStrategies = text(parser, "rating_strategies");
            Game game = CursorReader.toGame(row, true);
            if (level.isEmpty()) {
                // Only games without a rating_level attribute are rated here; a level given in the
                // file is kept as read.
                PuzzleRater.rate(game);
            }
            return game;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // an attribute left out reads as empty, or as 0 for a number
    private static String text(XmlPullParser parser, String name) {
        // getAttributeValue with a null namespace matches attributes by name only, and returns
        // null when the attribute is absent.
        String value = parser.getAttributeValue(null, name);
        return value == null ? "" : value;
    }

    /**
     * Long.parseLong rejects decimals and blanks; for example, "12.5" throws
     * NumberFormatException. readGame counts that game as corrupted, but in a folder tag the
     * exception leaves run.
     */
    private static long number(XmlPullParser parser, String name) {
        String value = text(parser, name);
        return value.isEmpty() ? 0L : Long.parseLong(value);
    }
}
