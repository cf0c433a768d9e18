/*
 * Holds one folder row: its id, its name, its created value and its puzzle count, which is
 * meaningful only when the read included counts.
 */
package unnamed;

/** A folder row; puzzleCount is filled only where the folders were read with their counts. */
public final class Folder {
    public final long id;
    public final String name;
    public final long created;
    public final int puzzleCount;

    public Folder(long id, String name, long created, int puzzleCount) {
        this.id = id;
        this.name = name;
        this.created = created;
        this.puzzleCount = puzzleCount;
    }
}
