package unnamed;

/**
 * What the view info store knows of one view holder: flags a (1 disappeared, 4 pre-layout info,
 * 8 post-layout info), the pre-layout bounds b and the post-layout bounds c. Records are pooled in d.
 */
public class jr3 {
    public static final kg2 d = new kg2(20);
    public int a;
    public no0 b;
    public no0 c;

    /** A record from the pool, or a new one. */
    public static jr3 a() {
        jr3 r = (jr3) d.a();
        return r == null ? new jr3() : r;
    }
}
