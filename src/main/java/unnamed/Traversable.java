/*
 * Returns a raw, untyped Iterator, so callers cast each element.
 */
package unnamed;

import java.util.Iterator;

/**
 * Something that can be walked once per iterator, lazily.
 */
public interface Traversable {
    Iterator iterator();
}
