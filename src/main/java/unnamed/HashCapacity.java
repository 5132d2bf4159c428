/*
 * Pure sizing arithmetic with no state; EMPTY_CONTROL and values are the same array.
 */
package unnamed;

/**
 * Sizes of open-addressed hash tables: capacities are powers of two minus one, at most 7/8 of the
 * slots may be used, and an empty table shares EMPTY_CONTROL (all empty, sentinel in byte 0).
 */
public final class HashCapacity {
    public static final long[] EMPTY_CONTROL = {0x80808080808080FFL};
    public static final long[] values = EMPTY_CONTROL;

    private HashCapacity() {
    }

    /** Table capacity needed so that n entries fit under the load limit. */
    public static int capacityFor(int n) {
        // For example, n = 14 gives 14 + 13 / 7 = 15, and n = 7 is special-cased to 8.
        return n == 7 ? 8 : n + (n - 1) / 7;
    }

    /** The smallest power of two minus one that is at least n (0 for 0). */
    public static int log2Capacity(int n) {
        // For example, n = 5 has 29 leading zeros, and -1 >>> 29 gives 7.
        return n > 0 ? -1 >>> Integer.numberOfLeadingZeros(n) : 0;
    }

    /** Entries a table of the given capacity takes before it must grow. */
    public static int growthLeftFor(int capacity) {
        // For example, capacity 15 gives 15 - 1 = 14.
        return capacity == 7 ? 6 : capacity - capacity / 8;
    }

    public static int nextCapacity(int capacity) {
        return capacity == 0 ? 6 : capacity * 2 + 1;
    }
}
