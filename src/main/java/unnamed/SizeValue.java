/*
 * Boxes one packed size long; equality and hash depend on that long alone, so two boxes of the
 * same packing compare equal.
 */
package unnamed;

/** A boxed int size (width high, height low). */
public final class SizeValue {
    public final long packed;

    public SizeValue(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizeValue && ((SizeValue) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
