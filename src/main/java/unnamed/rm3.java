package unnamed;

/**
 * Unit under the name some callers use.
 */
public final class rm3 extends Unit {
    public static final rm3 a = new rm3();

    private rm3() {
    }
}
