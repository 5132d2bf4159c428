/*
 * get holds all the logic, using double-checked locking on this object; create, build and provide
 * only call it.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides the value of its source, made on the first request and kept after that; concurrent
 * first requests make it once. The source is a Provider (its get()) or an InstanceProvider (its
 * build()). get, create, build and provide all hand out the same value.
 */
public class CachedFactory implements Provider, InstanceProvider, ObjectFactory {
    /**
     * A private sentinel rather than null marks a value not made yet, so a source that returns
     * null has that null kept too.
     */
    private static final Object UNSET = new Object();
    private Object source;
    private volatile Object value = UNSET;

    public CachedFactory(Object source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object current = value;
        if (current == UNSET) {
            synchronized (this) {
                if (value == UNSET) {
                    value = source instanceof Provider ? ((Provider) source).get() : ((InstanceProvider) source).build();
                    // Dropping the source after success lets it be garbage-collected; if the
                    // source throws, value stays UNSET and the next call tries again.
                    source = null;
                }
                current = value;
            }
        }
        return current;
    }

    @Override
    public Object create() {
        return get();
    }

    @Override
    public Object build() {
        return get();
    }

    public Object provide() {
        return get();
    }
}
