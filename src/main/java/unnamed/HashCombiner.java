/*
 * Delegates to UnnamedHelpers.hashCombineLong; chaining calls over several long fields folds them
 * into one hash.
 */
package unnamed;

/** Hash mixing for value classes. */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** (hash + Long.hashCode(value)) * prime, the running-hash step for a long field. */
    public static int combineLong(int hash, int prime, long value) {
        return UnnamedHelpers.hashCombineLong(hash, prime, value);
    }
}
