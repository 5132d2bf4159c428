/*
 * A static helper whose q always throws IllegalArgumentException with the given message and never
 * returns normally.
 */
package unnamed;

/** Argument failures. */
public final class m0 {
    private m0() {
    }

    public static void q(String message) {
        throw new IllegalArgumentException(message);
    }
}
