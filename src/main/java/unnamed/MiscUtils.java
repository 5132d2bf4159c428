/*
 * Stateless static helpers; the private constructor prevents instances.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Small helpers for hash codes and maps.
 */
public final class MiscUtils {
    private MiscUtils() {
    }

    /** Adds the hash of value to hash and multiplies by factor, the next step of a hashCode. */
    public static int mixHash(int hash, int factor, long value) {
        // Long.hashCode folds the two 32-bit halves of value. For example, mixHash(1, 31, 2L)
        // gives (1 + 2) * 31 = 93, and int overflow wraps.
        return (hash + Long.hashCode(value)) * factor;
    }

    public static Map singleEntryMap(String key, String value) {
        // Collections.singletonMap returns an immutable map, so callers cannot add or remove
        // entries.
        return Collections.singletonMap(key, value);
    }
}
