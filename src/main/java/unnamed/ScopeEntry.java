package unnamed;

/**
 * Entry of a scope cache.
 */
public interface ScopeEntry {
}
