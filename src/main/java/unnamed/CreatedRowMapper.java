/*
 * A row callback that stores each cursor row's value in a shared map. The key is the row's CREATED
 * column, then '#', then a key part read by PuzzleDbHelper. Both kinds run the same steps, and
 * invoke returns Unit.
 */
package unnamed;

import android.database.Cursor;

import java.util.HashMap;

public final class CreatedRowMapper implements Consumer {
    public final byte kind;
    public final HashMap rowsByKey;

    public CreatedRowMapper(HashMap rowsByKey, byte kind) {
        this.kind = kind;
        this.rowsByKey = rowsByKey;
    }

    @Override
    public final Object invoke(Object value) {
        final byte kind = this.kind;
        final Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                final Cursor row = (Cursor) value;
                // A created value of 5 with key part 12 gives key "5#12". A later row with the
                // same key replaces the earlier value.
                final var rowKey = "" + row.getLong(PuzzleColumn.CREATED.index)
                        + '#' + PuzzleDbHelper.readKeyPart(row);
                rowsByKey.put(rowKey, PuzzleDbHelper.readValue(row));
                return unit;
            default:
                final Cursor folderRow = (Cursor) value;
                final var folderRowKey = "" + folderRow.getLong(PuzzleColumn.CREATED.index)
                        + '#' + PuzzleDbHelper.readKeyPart(folderRow);
                rowsByKey.put(folderRowKey, PuzzleDbHelper.readValue(folderRow));
                return unit;
        }
    }
}
