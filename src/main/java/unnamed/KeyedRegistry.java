/*
 * Base class holding an insertion-ordered map of entries for subclasses.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class KeyedRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();
}
