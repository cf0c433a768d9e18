/*
 * A single element answers get only for its own key. plus copies both sides' elements into a
 * Combined map, left side first. Single elements compare keys by identity, while Combined looks
 * them up through the map's equals.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * What a coroutine runs with: its job and its dispatcher. A job or a dispatcher is a context of
 * one element under its key; plus gives a context holding both sides, the right one winning on a
 * shared key.
 */
public abstract class CoroutineContext {
    /** The element's key; a combined context has none. */
    public abstract Object getKey();

    public Object get(Object key) {
        // Identity comparison: a different key object misses even if it is equal by equals.
        return key == getKey() ? this : null;
    }

    public CoroutineContext plus(CoroutineContext other) {
        // Adding null, or the context itself, gives the context back unchanged rather than
        // building a copy.
        if (other == null || other == this) {
            return this;
        }
        Combined combined = new Combined();
        putInto(combined.elements);
        other.putInto(combined.elements);
        return combined;
    }

    void putInto(LinkedHashMap<Object, CoroutineContext> elements) {
        // Removing first moves a replaced key to the end, since a LinkedHashMap put keeps an
        // existing key's first position. So job and dispatcher, plus a new job, end up ordered
        // dispatcher then job.
        elements.remove(getKey());
        elements.put(getKey(), this);
    }

    /** Several elements, in the order they were added. */
    static final class Combined extends CoroutineContext {
        final LinkedHashMap<Object, CoroutineContext> elements = new LinkedHashMap<>();

        @Override
        public Object getKey() {
            return null;
        }

        @Override
        public Object get(Object key) {
            return elements.get(key);
        }

        @Override
        void putInto(LinkedHashMap<Object, CoroutineContext> into) {
            for (CoroutineContext element : elements.values()) {
                // Flattens nesting: a Combined inside another adds its elements one by one and
                // never itself, so get on the outer map finds them.
                element.putInto(into);
            }
        }

        @Override
        public String toString() {
            return elements.values().toString();
        }
    }
}
