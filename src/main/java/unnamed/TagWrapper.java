/*
 * Each get calls a wrapped Provider again, so a provider that does not cache may hand out a new
 * value each time. A source that is not a Provider is always returned as the same object.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provides the value of the wrapped source: its get() result when it is a Provider, else the
 * source itself (a fixed instance).
 */
public final class TagWrapper implements Provider {
    public final Object source;
    public final byte kind;

    public TagWrapper(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return source instanceof Provider ? ((Provider) source).get() : source;
    }
}
