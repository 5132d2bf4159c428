/*
 * Static helper for packed int pairs; each half is added separately, with int wraparound.
 */
package unnamed;

/** Arithmetic on packed int offsets (x high, y low). */
public final class QuadValue {
    private QuadValue() {
    }

    /** The two offsets added component-wise. */
    public static long combine(long first, long second) {
        int x = (int) (first >> 32) + (int) (second >> 32);
        int y = (int) first + (int) second;
        // The mask keeps y's sign bits out of x's half; for example, x=1 and y=-1 pack to
        // 0x1FFFFFFFF.
        return (long) x << 32 | y & 0xFFFFFFFFL;
    }
}
