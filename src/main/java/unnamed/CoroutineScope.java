/*
 * Declares the one accessor through which coroutines started in a scope read the context they
 * begin from.
 */
package unnamed;

/**
 * Owner of coroutines: the context that coroutines launched in it inherit.
 */
public interface CoroutineScope {
    CoroutineContext getCoroutineContext();
}
