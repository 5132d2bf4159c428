/*
 * create and get both return the same stored object on every call, null included, so all consumers
 * share one instance.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides one given instance, a.
 */
public class InstanceFactory implements Provider, ObjectFactory {
    public final Object a;

    public InstanceFactory(Object instance) {
        this.a = instance;
    }

    @Override
    public Object create() {
        return a;
    }

    @Override
    public Object get() {
        return a;
    }
}
