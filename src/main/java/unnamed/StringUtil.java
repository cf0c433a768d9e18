/*
 * Static helpers that join values into strings and wrap an EntryList in an EntryIterator.
 */
package unnamed;

/** String helpers. */
public final class StringUtil {
    /**
     * String.valueOf and concatenation render a null argument as "null" rather than throwing.
     */
    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** prefix followed by the number, e.g. "color_3". */
    public static String numbered(int number, String prefix) {
        return prefix + number;
    }

    public static EntryIterator iterate(EntryList entries, Object owner) {
        return new EntryIterator(entries);
    }
}
