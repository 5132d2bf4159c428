/*
 * Non-instantiable helpers; areEqual holds only when both packed halves agree.
 */
package unnamed;

/** Helpers for int sizes packed in one long (width high, height low). */
public final class SizeValues {
    private SizeValues() {
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }
}
