/*
 * Wraps a Provider so its instance is created once; all the caching comes from the CachedFactory
 * superclass.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provider that asks its source once and keeps the instance; concurrent first calls get the same
 * one (a CachedFactory over a Provider).
 */
public final class LazyProvider extends CachedFactory implements Provider {
    public LazyProvider(Provider source) {
        super(source);
    }
}
