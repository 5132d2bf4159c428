/*
 * Builds the opening of a log line that shows two int arguments, left open for the caller to
 * finish.
 */
package unnamed;

/** Builds log lines. */
public final class LogText {
    private LogText() {
    }

    /**
     * "prefix" + a + sep1 + b + sep2, e.g. "onActivityResult(1,-1," for the caller to append the
     * last argument to.
     */
    public static StringBuilder callArgs(String prefix, int a, int b, String sep1, String sep2) {
        return new StringBuilder(prefix).append(a).append(sep1).append(b).append(sep2);
    }
}
