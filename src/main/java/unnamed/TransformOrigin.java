/*
 * Value type for a scale pivot held in one packed long, and compared and hashed only by that long.
 */
package unnamed;

/** A transform origin: the pivot as fractions of the size (packed floats, x high, y low). */
public final class TransformOrigin {
    /**
     * Half the width and half the height, which is the middle of the box.
     */
    public static final long CENTER = PackedMath.pack(0.5f, 0.5f);
    public final long a;

    public TransformOrigin(long a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TransformOrigin && ((TransformOrigin) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
