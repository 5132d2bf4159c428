/*
 * Compares two values with Objects.equals, so two nulls are equal and null never equals a non-null
 * value.
 */
package unnamed;

import java.util.Objects;

/** Null-safe equality. */
public final class Equality {
    private Equality() {
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
