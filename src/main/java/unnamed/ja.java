package unnamed;

/** Adjustment added to every requested font weight (a); 0 or Integer.MAX_VALUE means none. */
public final class ja {
    public final int a;

    public ja(int a) {
        this.a = a;
    }
}
