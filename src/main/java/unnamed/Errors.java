package unnamed;

/**
 * TODO
 */
public final class Errors {
    private Errors() {
    }
}
