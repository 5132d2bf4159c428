package unnamed;

/** Composer constants under their short name: a marks a slot holding nothing yet. */
public final class o00 {
    public static final oi a = (oi) Composer.EMPTY;

    private o00() {
    }
}
