package unnamed;

/** Font weight from 1 to 1000; c is the normal weight (400). Equal weights are equal. */
public final class ot0 {
    public static final ot0 c = new ot0(400);
    public final int a;

    public ot0(int a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ot0 && ((ot0) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + a + ")";
    }
}
