/*
 * A pure bit transform on one int, with no state.
 */
package unnamed;

/**
 * The changed-flags word of a composable call: 3 bits per parameter after the force bit. A low
 * bit alone (uncertain "same") and a high bit alone (uncertain "different") become certain.
 */
public final class ChangeFlags {
    public static final int LOW_BITS = 0x12492492;
    public static final int HIGH_BITS = LOW_BITS << 1;

    private ChangeFlags() {
    }

    public static int update(int flags) {
        int low = flags & LOW_BITS;
        int high = flags & HIGH_BITS;
        // For each parameter, 01 stays 01, 10 becomes 01 and 11 stays 11; bit 0 and bits 3, 6, 9
        // and onward pass through unchanged. Example: 0b100 becomes 0b010.
        return (flags & ~(LOW_BITS | HIGH_BITS)) | low | (high >> 1) | ((low << 1) & high);
    }
}
