package unnamed;

/**
 * A pair of a flag (a) and a value (b).
 */
public class bo {
    public final boolean a;
    public final Object b;

    public bo(boolean a, Object b) {
        this.a = a;
        this.b = b;
    }
}
