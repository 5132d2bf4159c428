package unnamed;

/** The default font family: the platform's default typeface. */
public final class zb0 implements vc3 {
    public static final zb0 INSTANCE = new zb0();
}
