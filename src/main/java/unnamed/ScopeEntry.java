package unnamed;

/**
 * TODO
 */
public interface ScopeEntry {
}
