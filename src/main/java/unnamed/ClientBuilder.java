/*
 * Collects the inputs of a billing connection. The context is fixed at construction; the manager,
 * options and pending flag are assigned afterwards.
 */
package unnamed;

import android.content.Context;

/**
 * What a billing connection is built from: the context, the manager that receives purchase
 * updates, the options, and whether pending purchases are enabled.
 */
public final class ClientBuilder {
    public final Context context;
    public BillingManager billingManager;
    public BillingOptions options;
    public boolean enablePending;

    public ClientBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns the flag as assigned, which is false until enablePending is set.
     */
    public boolean isPendingSupported() {
        return enablePending;
    }
}
