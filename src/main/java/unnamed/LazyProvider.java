package unnamed;

import javax.inject.Provider;

/** Provider that asks its source once and keeps the instance; concurrent first calls get the same one. */
public final class LazyProvider implements Provider {
    private static final Object UNSET = new Object();
    private Provider source;
    private volatile Object instance = UNSET;

    public LazyProvider(Provider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = source.get();
                    instance = result;
                    source = null;
                }
            }
        }
        return result;
    }
}
