/*
 * Billing listener for the main activity. A setup result arrives through onResult; a failure is
 * only logged, and success starts an asynchronous inventory query with this object as the
 * receiver. When the inventory comes back through onDetailsLoaded, the work is posted to the UI
 * thread as a PurchaseRunnable of kind 1.
 */
package unnamed;

import android.util.Log;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.util.List;

/**
 * The main screen's billing listener: when the setup has finished successfully it queries the
 * inventory, and the inventory is applied on the UI thread (PurchaseRunnable kind 1).
 */
public class InventoryListener extends ContextHolder implements InventoryListener2, Callback2, BillingListener {
    public final MainActivity activity;

    public InventoryListener(MainActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /** The setup has finished. */
    @Override
    public void onResult(AlertDialogBuilder result) {
        onStatus(result);
    }

    @Override
    public void onStatus(AlertDialogBuilder result) {
        if (result.isFailure()) {
            Log.d("PremiumFeature", "Problem setting up in-app billing: " + result);
            return;
        }
        // When the helper is null the inventory is silently not queried and no callback follows.
        if (activity.billingHelper != null) {
            activity.billingHelper.queryInventoryAsync(this);
        }
    }

    @Override
    public void onDetailsLoaded(AlertDialogBuilder result, List purchases, List extra, List productDetails) {
        // Kind 1 reads the purchases from the runnable's second list (the others from its first).
        activity.runOnUiThread(new PurchaseRunnable(this, result, purchases, purchases, productDetails, (byte) 1));
    }
}
