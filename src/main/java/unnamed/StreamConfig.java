/*
 * Holds only the constant DEFAULT, equal to 0, and cannot be instantiated.
 */
package unnamed;

/** Inspection settings of modifiers; DEFAULT records nothing. */
public final class StreamConfig {
    public static final int DEFAULT = 0;

    private StreamConfig() {
    }
}
