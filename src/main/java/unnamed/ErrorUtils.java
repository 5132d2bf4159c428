/*
 * Parts are joined in order without separators, so "x=", 1, ", y=", 2 and "" give "x=1, y=2".
 */
package unnamed;

/**
 * Reports misuse by throwing an IllegalStateException with the joined message parts.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void report(String part1, Object value1, String part2, Object value2, String part3) {
        throw new IllegalStateException(part1 + value1 + part2 + value2 + part3);
    }
}
