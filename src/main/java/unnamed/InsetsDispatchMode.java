/*
 * Compile-time constant, inlined into callers; the private constructor prevents instances.
 */
package unnamed;

/** Insets dispatch constants under their short name: a is the default dispatch mode (0, stop). */
public final class InsetsDispatchMode {
    public static final int a = 0;

    private InsetsDispatchMode() {
    }
}
