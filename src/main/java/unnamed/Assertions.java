package unnamed;

/**
 * TODO
 */
public final class Assertions {
    private Assertions() {
    }
}
