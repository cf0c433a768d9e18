/*
 * Wraps the array in a fixed-size list that writes through to the array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ListUtils {
    public static List listOf(Object[] elements) {
        return Arrays.asList(elements);
    }
}
