/*
 * Packs density and font scale as two raw float bit patterns into one long, with density in the
 * upper 32 bits.
 */
package unnamed;

public abstract class DensityFontScale {
    public static final int ZERO = 0;
    public static final long UNSET = pack(Float.NaN, Float.NaN);

    public static long pack(final float density, final float fontScale) {
        final long upper = Float.floatToRawIntBits(density) & 0xFFFFFFFFL;
        // Masking with 0xFFFFFFFFL stops a negative bit pattern from sign-extending over the upper
        // half. pack(1f, 1f) gives 0x3F8000003F800000.
        return upper << 32 | Float.floatToRawIntBits(fontScale) & 0xFFFFFFFFL;
    }

    public static String describe(final long n) {
        return "InlineDensity(" + "density=" + Float.intBitsToFloat((int) (n >> 32)) + ", fontScale=" + Float.intBitsToFloat((int) (n & 0xFFFFFFFFL)) + ')';
    }
}
