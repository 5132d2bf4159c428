package unnamed;

/** The failed argument checks ({@link Preconditions2}) under their short name. */
public final class tg2 extends Preconditions2 {
    private tg2() {
    }
}
