/*
 * Lets an enclosing scope intercept the invalidations of its child scopes.
 */
package unnamed;

/**
 * Scope that takes invalidations of its children first; null means it did not handle them.
 */
public interface ParentScope {
    InvalidationResult invalidate(ScopeUpdateRecord scope, Object instance);
}
