/*
 * An immutable pair whose value is untyped, so a reader must cast it.
 */
package unnamed;

/** A key and its value, as put into a result bundle. */
public final class NamedValue {
    public final String name;
    public final Object value;

    public NamedValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
