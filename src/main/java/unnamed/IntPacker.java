/*
 * Int-to-long widening without sign extension.
 */
package unnamed;

/** Widens ints to longs for packed values. */
public final class IntPacker {
    private IntPacker() {
    }

    /** The int's 32 bits as an unsigned long, ready to be or-ed into the low half of a packed value. */
    public static long packIntToLong(int value) {
        // E.g. -1 becomes 4294967295 (0xFFFFFFFF), not -1L, so its sign bits cannot spill into the
        // high half.
        return value & 0xFFFFFFFFL;
    }
}
