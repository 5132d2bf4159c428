/*
 * Always throws NoSuchElementException, so a call never returns normally.
 */
package unnamed;

/**
 * Throws for an operation that found no element.
 */
public final class Errors {
    private Errors() {
    }

    public static void fail(String message) {
        throw new java.util.NoSuchElementException(message);
    }
}
