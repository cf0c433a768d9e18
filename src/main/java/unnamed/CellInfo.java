/*
 * Read-only accessors for a cell: value, index, symbol, editability, flags, id.
 */
package unnamed;

public interface CellInfo {
    int getValue();

    int getIndex();

    char getSymbol();

    boolean isEditable();

    int getFlags();

    int getId();
}
