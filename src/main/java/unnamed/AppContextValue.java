/*
 * Pair of an application context and its bound value, fixed at construction, with no behaviour of
 * its own.
 */
package unnamed;

import android.content.Context;

/**
 * What ObjectHolder's factory role builds from the application context and the value of its
 * provider.
 */
public final class AppContextValue {
    public final Context context;
    public final ContextBoundValue value;

    public AppContextValue(Context context, ContextBoundValue value) {
        this.context = context;
        this.value = value;
    }
}
