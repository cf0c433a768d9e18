/*
 * Plain holder with one field per stored column. No field is checked or converted here, so strings
 * stay exactly as read.
 */
package unnamed;

/** A snapshot of one "puzzles" row as stored, before its board and commands are parsed. */
public final class PuzzleRow {
    public long id;
    public long created;
    public int state;
    public long time;
    public long lastPlayed;
    public String cellsData;
    public String userNote;
    public String commandStack;
    public int mistakeCounter;
    public int hintUsage;
    public int ratingLevel;
    public int ratingValue;
    public String ratingStrategies;
    public String solution;
}
