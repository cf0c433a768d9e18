/*
 * Copies any Iterable into a fresh ArrayList. An empty iterable gives an empty list, and later
 * changes to the source do not show in the copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IterablesKt {
    /** A new list of items in iteration order. */
    public static List toList(Iterable items) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            result.add(item);
        }
        return result;
    }
}
