package unnamed;

/** Insets dispatch constants under their short name: a is the default dispatch mode (0, stop). */
public final class hr3 {
    public static final int a = 0;

    private hr3() {
    }
}
