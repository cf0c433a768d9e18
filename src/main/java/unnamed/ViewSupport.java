/*
 * One process-wide weak map; an entry goes away once nothing else holds its view key.
 */
package unnamed;

import java.util.WeakHashMap;

/** View helpers' shared state: the property animators made per view. */
public final class ViewSupport {
    public static final WeakHashMap animatorMap = new WeakHashMap();
}
