/*
 * Static helpers over ScopeSlotMap, where each key maps either to one scope or to a Set of scopes.
 */
package unnamed;

import java.util.Set;

/** Observation map helpers (state to the scopes that read it) under their short name. */
public final class ScopeMapHelpers {
    private ScopeMapHelpers() {
    }

    /** Removes scope from the scopes kept for key (one scope or a set); the key goes when none is left. */
    public static void x(ScopeSlotMap map, Object key, Object scope) {
        // A value that is neither a Set nor this same scope, including null for a missing key,
        // leaves the map unchanged.
        Object scopes = map.g(key);
        if (scopes instanceof Set) {
            ((Set) scopes).remove(scope);
            // The key is dropped once its set is empty, so no empty set stays in the map.
            if (((Set) scopes).isEmpty()) {
                map.k(key);
            }
        } else if (scopes == scope) {
            map.k(key);
        }
    }

    /** Removes key with all its scopes. */
    public static void y(ScopeSlotMap map, Object key) {
        map.k(key);
    }
}
