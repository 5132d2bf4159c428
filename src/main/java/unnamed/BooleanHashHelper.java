/*
 * Folds one boolean into a running hash value with a single add-then-multiply step.
 */
package unnamed;

/**
 * Step of a generated hashCode.
 */
public final class BooleanHashHelper {
    private BooleanHashHelper() {
    }

    /** Adds the hash of value to hash and multiplies by factor. */
    public static int combineHashBoolean(int hash, int factor, boolean value) {
        // Example: hash 1, factor 31 and true give (1 + 1231) * 31 = 38192, because
        // Boolean.hashCode(true) is 1231.
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
