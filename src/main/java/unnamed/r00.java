package unnamed;

/** The failed state checks ({@link Assertions}) under their short name. */
public final class r00 extends Assertions {
    private r00() {
    }
}
