/*
 * Packs an x, y float pair into one long using the raw float bits. The arithmetic unpacks the
 * parts, computes in float and packs the result again. Instances box a packed value, with bitwise
 * equality and a readable toString.
 */
package unnamed;

/**
 * Arithmetic on offsets packed as two floats in one long (x in the high 32 bits, y in the low),
 * and a boxed offset (packed).
 */
public final class PackedMath {
    public final long packed;

    public PackedMath(long packed) {
        this.packed = packed;
    }

    public static float x(long offset) {
        // The arithmetic shift is harmless here, because the cast to int keeps only the 32 bits of
        // x.
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
    }

    public static long pack(float x, float y) {
        // Masking y's bits stops a negative y from sign-extending into the x half; for example, y
        // = -1.0 has bits 0xBF800000.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    public static long scale(float factor, long offset) {
        return pack(x(offset) * factor, y(offset) * factor);
    }

    public static long add(long a, long b) {
        return pack(x(a) + x(b), y(a) + y(b));
    }

    public static long plus(long a, long b) {
        return add(a, b);
    }

    public static long subtract(long a, long b) {
        return pack(x(a) - x(b), y(a) - y(b));
    }

    /** Offsets are equal when their packed forms are. */
    public static boolean isEqualTo(long a, long b) {
        // Equality is bitwise: 0.0 and -0.0 differ, and a NaN equals itself when the bits match.
        return a == b;
    }

    /** Called with 0L to test for the zero offset. */
    public static boolean isZero(long offset, long zero) {
        // When zero is 0L, only positive zero in both halves passes, so (-0.0, 0.0) is not zero.
        return offset == zero;
    }

    /** For example "Offset(1.5, 2.0)". */
    public static String formatValue(long offset) {
        return "Offset(" + x(offset) + ", " + y(offset) + ')';
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedMath && ((PackedMath) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return formatValue(packed);
    }
}
