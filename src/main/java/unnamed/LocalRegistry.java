/*
 * Keeps values by key in an initially empty hash map.
 */
package unnamed;

import java.util.HashMap;

/**
 * Registry of values by key, empty when made.
 */
public final class LocalRegistry {
    public final HashMap values = new HashMap();
}
