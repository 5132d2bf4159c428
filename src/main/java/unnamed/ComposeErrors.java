/*
 * Static helper that wraps a message in a fixed runtime-error sentence and throws it as
 * IllegalStateException; fail never returns normally.
 */
package unnamed;

/**
 * Runtime errors of the composition code.
 */
public final class ComposeErrors {
    private ComposeErrors() {
    }

    /** Always throws: an internal error of the composition runtime. */
    public static void fail(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + ").");
    }
}
