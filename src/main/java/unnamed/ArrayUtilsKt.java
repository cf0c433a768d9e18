/*
 * Static helpers over arrays: copying a range into another array, a bounds-checked range copy,
 * filling a range, joining two arrays, and turning an array into a read-only list or an
 * insertion-ordered set. No state is kept between calls. The list and set conversions return
 * prebuilt empty or one-element collections for sizes 0 and 1, and build a new collection only for
 * larger arrays.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ArrayUtilsKt extends Coroutines {
    /**
     * Copies endIndex - startIndex ints, so an end below the start gives a negative length, and
     * System.arraycopy rejects that.
     */
    public static void copyIntRange(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyObjectRange(Object[] source,
                                       Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * Each set bit in mask replaces an argument with its default: 2 sets the offset to 0, 4 sets
     * the start to 0, and 8 sets the end to source.length. For example, mask 12 copies all of
     * source to the given offset.
     */
    public static void copyObjectRange$default(Object[] source, Object[] destination, int destinationOffset,
                                               int startIndex, int endIndex, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }

        if ((mask & 4) != 0) {
            startIndex = 0;
        }

        if ((mask & 8) != 0) {
            endIndex = source.length;
        }

        copyObjectRange(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static Object[] copyOfRangeObjects(Object[] source, int fromIndex, int toIndex) {
        int originalSize = source.length;
        // Arrays.copyOfRange would pad past the end with nulls, so a toIndex beyond the size is
        // rejected here instead.
        if (toIndex > originalSize) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + originalSize + ").");
        } else {
            return Arrays.copyOfRange(source, fromIndex, toIndex);
        }
    }

    public static void fillRange(Object[] source, Object element, int fromIndex, int toIndex) {
        Arrays.fill(source, fromIndex, toIndex, element);
    }

    public static Object[] plusArrays(Object[] source, Object[] elements) {
        int sourceLength = source.length;
        int elementsLength = elements.length;
        // Neither input changes: the result holds source, then elements. Lengths 2 and 3 give
        // 5.
        Object[] combined = Arrays.copyOf(source, sourceLength + elementsLength);
        System.arraycopy(elements, 0, combined, sourceLength, elementsLength);
        return combined;
    }

    public static List asReadOnlyList(Object[] source) {
        switch (source.length) {
            case 0:
                return EmptyLists.INSTANCE;
            case 1:
                return ButtonTintColors.singletonList(source[0]);
            default:
                // The array is copied first, so later writes to source do not show in the returned
                // list.
                return Arrays.asList(Arrays.copyOf(source, source.length));
        }
    }

    public static Set toLinkedSet(Object[] source) {
        switch (source.length) {
            case 0:
                return EmptySetValue.instance;
            case 1:
                return Collections.singleton(source[0]);
            default:
                // Capacity comes from HashCapacity.capacityFor. Duplicates keep their first
                // position, so the set can be smaller than source.
                LinkedHashSet set = new LinkedHashSet(HashCapacity.capacityFor(source.length));
                for (int i = 0; i < source.length; i++) {
                    set.add(source[i]);
                }
                return set;
        }
    }
}
