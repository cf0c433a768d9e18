/*
 * Holds the values one side of a transition captured, keyed four ways for matching start to end.
 * It also carries the database an export reads from.
 */
package unnamed;

import android.util.SparseArray;

/**
 * The values a transition captured on one side (start or end): by view, and the views by
 * transition name, by id and by list item id, for matching the two sides.
 */
public class GameSource {
    public final IndexedMap viewValues = new IndexedMap();
    public final IndexedMap nameValues = new IndexedMap();
    public final SparseArray<Object> idValues = new SparseArray<>();
    public final LongKeyedArray itemIdValues = new LongKeyedArray();
    // the database an export (GameXmlExporter) reads its folders and games from
    public PuzzleDatabase database;

    /**
     * Each IndexedMap is reset field by field, so its count must go back to 0 with its lists.
     * database is left as it is.
     */
    public void clear() {
        viewValues.keys.clear();
        viewValues.values.clear();
        viewValues.count = 0;
        nameValues.keys.clear();
        nameValues.values.clear();
        nameValues.count = 0;
        idValues.clear();
        itemIdValues.clear();
    }
}
