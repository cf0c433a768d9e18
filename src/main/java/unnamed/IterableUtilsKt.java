/*
 * Copies a Traversable into a List, choosing the form by size: the EmptyLists instance for zero
 * items, a one-element list from listOf for one item, and a new ArrayList holding every item in
 * order for two or more.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IterableUtilsKt extends CollectionsBase {
    public static List toList(Traversable items) {

        Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
            return EmptyLists.INSTANCE;
        }

        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return CoroutineLauncher.listOf(first);
        }

        ArrayList<Object> result = new ArrayList<>();
        result.add(first);

        // Continue adding all remaining elements to the result ArrayList
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }

        return result;
    }


}
