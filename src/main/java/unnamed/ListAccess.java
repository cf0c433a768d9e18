/*
 * Checks for emptiness first, so an empty list always fails with NoSuchElementException, whatever
 * the list's own get would do.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

/** First and last element of a list; an empty list throws. */
public final class ListAccess {
    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        // size() - 1 is at least 0 here, because empty lists threw above.
        return list.get(list.size() - 1);
    }
}
