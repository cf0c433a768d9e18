/*
 * Same pattern as the empty list: iteration yields nothing, size is 0, AbstractSet rejects add,
 * and readResolve swaps a deserialized copy for instance.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * The shared empty read-only set.
 */
public final class EmptySetValue extends AbstractSet implements Serializable {
    public static final EmptySetValue instance = new EmptySetValue();

    private EmptySetValue() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }

    private Object readResolve() {
        return instance;
    }
}
