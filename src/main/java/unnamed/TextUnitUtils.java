/*
 * Static packing and unpacking of text units in a single long.
 */
package unnamed;

/**
 * Packed text units: the unit type sits in bits 32-39 (1 sp, 2 em, 0 unspecified) and the value
 * as float bits in the low 32 bits.
 */
public final class TextUnitUtils {
    /**
     * SP is 1 shifted left by 32 and EM is 2 shifted left by 32, matching the type field.
     */
    public static final long SP = 4294967296L;
    public static final long EM = 8589934592L;

    private TextUnitUtils() {
    }

    public static long getType(long unit) {
        return unit & 0xFF00000000L;
    }

    public static float getValue(long unit) {
        // The cast to int keeps only the low 32 bits, which are the float's bits.
        return Float.intBitsToFloat((int) unit);
    }

    public static long pack(long type, float value) {
        // The mask stops the int's sign extension from spilling into the type bits, so pack(SP,
        // 16f) keeps the type SP.
        return type | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
