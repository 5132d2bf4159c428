package unnamed;

/**
 * TODO
 */
public interface ScopeHolder {
}
