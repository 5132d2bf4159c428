/*
 * Sizes a HashMap from an expected entry count.
 */
package unnamed;

/**
 * Sizes hash maps so that they hold a given number of entries without growing.
 */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /**
     * For example, 12 gives 12/0.75 + 1 = 17; below 3 the result is the size plus one; 2^30 and
     * above give Integer.MAX_VALUE; a negative size is returned unchanged.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
