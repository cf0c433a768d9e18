package unnamed;

import android.util.LongSparseArray;

/**
 * Views by list item id, for matching list rows across a transition.
 */
public final class LongKeyedArray extends LongSparseArray<Object> {
}
