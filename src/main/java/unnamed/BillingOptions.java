/*
 * A kind byte fixed at construction selects the role; the only derived state is
 * enableOneTimeProducts, and onAcknowledged logs the same way for every kind.
 */
package unnamed;

import android.util.Log;

/**
 * Billing roles, by kind: 14 the pending-purchase options of a connection (one-time products
 * enabled), 7 the listener of an acknowledgement, which logs its result. Built without a kind it
 * is the base of a font family (GenericFontFamily and the other families the typeface code resolves).
 */
public class BillingOptions {
    public final byte kind;
    public final boolean enableOneTimeProducts;

    public BillingOptions() {
        this((byte) 0);
    }

    public BillingOptions(byte kind) {
        this.kind = kind;
        // True only for kind 14; the no-argument constructor uses kind 0, so font families always
        // get false.
        this.enableOneTimeProducts = kind == 14;
    }

    /** The acknowledgement of a purchase has finished. */
    public void onAcknowledged(PurchasesResult result) {
        Log.d("PremiumFeature", "acknowledgePurchase: " + result);
    }
}
