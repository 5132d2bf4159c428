/*
 * Has one abstract method, so a lambda can supply the scope.
 */
package unnamed;

/**
 * Gives the coroutine scope to run work in.
 */
public interface ScopeHost {
    CoroutineScope provideScope();
}
