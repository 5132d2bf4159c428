package unnamed;

import android.content.Context;

/**
 * The backend registry as ObjectHolder's factory role builds it, from the application context and
 * the factory of backend creation contexts.
 */
public final class zw1 extends HandlerRegistry {
    public final Context context;
    public final ei creationContexts;

    public zw1(Context context, ei creationContexts) {
        this.context = context;
        this.creationContexts = creationContexts;
    }
}
