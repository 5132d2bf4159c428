/*
 * Holds one shared pair whose two functions both return their argument, so converting changes
 * nothing.
 */
package unnamed;

/** Converter pair for values that are animation vectors already: both directions keep the value. */
public final class DefaultTimestampPairs {
    private DefaultTimestampPairs() {
    }

    public static final TimestampPair DEFAULT = new TimestampPair(value -> value, value -> value);
}
