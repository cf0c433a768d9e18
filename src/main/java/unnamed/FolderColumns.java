/*
 * Holds the column names used to read and write rows of the folders table.
 */
package unnamed;

/** The columns of the "folders" table. */
public final class FolderColumns {
    public static final String ID = "_id";
    public static final String NAME = "name";
    public static final String CREATED = "created";
}
