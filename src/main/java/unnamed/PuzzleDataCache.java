/*
 * CursorReader subclass adding one mutable, untyped data field.
 */
package unnamed;

public final class PuzzleDataCache extends CursorReader {
    public Object data;
}
