/*
 * Immutable bundle of the three values a transport factory for one destination needs; every field
 * is set once in the constructor, and the class does no work.
 */
package unnamed;

import java.util.Set;

/**
 * Makes transports for one destination context of the transport runtime; encodings are the
 * payload encodings the destination takes.
 */
public final class ContextTransportFactory {
    public final Set encodings;
    public final TransportContext context;
    public final TransportRuntime runtime;

    public ContextTransportFactory(Set encodings, TransportContext context, TransportRuntime runtime) {
        this.encodings = encodings;
        this.context = context;
        this.runtime = runtime;
    }
}
