/*
 * Adapts an InstanceProvider to the javax.inject Provider interface: get delegates to build every
 * time and caches nothing.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provider that builds from an InstanceProvider on each get.
 */
public final class ProviderWrapper implements Provider {
    public final InstanceProvider source;

    public ProviderWrapper(InstanceProvider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.build();
    }
}
