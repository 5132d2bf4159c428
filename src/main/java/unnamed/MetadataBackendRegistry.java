/*
 * Immutable holder of the application context and the DrawContext factory that a HandlerRegistry
 * is built from; it adds no behavior.
 */
package unnamed;

import android.content.Context;

/**
 * The backend registry as ObjectHolder's factory role builds it, from the application context and
 * the factory of backend creation contexts.
 */
public final class MetadataBackendRegistry extends HandlerRegistry {
    public final Context context;
    public final DrawContext creationContexts;

    public MetadataBackendRegistry(Context context, DrawContext creationContexts) {
        this.context = context;
        this.creationContexts = creationContexts;
    }
}
