/*
 * Works out a hash map initial capacity from an expected entry count.
 */
package unnamed;

public final class HashCapacity {
    /** The initial capacity that holds count entries at the default 0.75 load factor without a rehash. */
    public static int capacityFor(int count) {
        if (count < 3) {
            // Counts of 0 to 2 map to 1 to 3.
            return count + 1;
        }
        if (count < (1 << 30)) {
            // For example, 12 entries give 12 / 0.75 + 1 = 17.
            return (int) (count / 0.75f + 1.0f);
        }
        // At 2^30 entries or more, the capacity is capped at the largest int.
        return Integer.MAX_VALUE;
    }
}
