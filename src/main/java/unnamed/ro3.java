package unnamed;

/** A scaled drawing: command b drawn scaled by k horizontally and l vertically. */
public final class ro3 {
    public final sz0 b;
    public final float k;
    public final float l;

    public ro3(sz0 b, float k, float l) {
        this.b = b;
        this.k = k;
        this.l = l;
    }
}
