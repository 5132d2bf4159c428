package unnamed;

/**
 * TODO
 */
public final class Preconditions3 {
    private Preconditions3() {
    }
}
