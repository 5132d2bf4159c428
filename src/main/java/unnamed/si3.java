package unnamed;

/** A transform origin: the pivot as fractions of the size (packed floats, x high, y low). */
public final class si3 {
    public static final long CENTER = PackedMath.pack(0.5f, 0.5f);
    public final long a;

    public si3(long a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof si3 && ((si3) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
