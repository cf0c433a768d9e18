package unnamed;

/**
 * Shared base. In its checked-value role (FontLoadState, FilterFailure) it is a value that
 * conditions are checked against: filter keeps it while the conditions hold and turns it into a
 * failure carrying the message otherwise; getData gives the value. A base reader holds no value.
 */
public class CursorReader {
    public final int kind;

    public CursorReader() {
        this(0);
    }

    public CursorReader(int kind) {
        this.kind = kind;
    }

    /** With no value there is no condition to fail: the reader stays as it is. */
    public CursorReader filter(String message, Consumer predicate) {
        return this;
    }

    /** The checked value; a base reader holds none. */
    public Object getData() {
        return null;
    }
}
