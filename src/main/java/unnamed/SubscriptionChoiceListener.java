/*
 * Handles clicks in the subscription dialog, with one class serving both the period list and the
 * continue button, chosen by kind. It reaches the price activity through the owner's owner. That
 * owner must be a PurchaseHandler, or the cast throws before either kind runs.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import mibeto.MeetingRoomSchedule.PriceInfo;
import mibeto.roomdisplay.powerbutton.AppContext;

/**
 * The subscription dialog of the price screen. Kind 1 receives the period chosen in the list
 * (there is one, monthly, so the sku chosen when the dialog was built stays); kind 0 is the
 * continue button, which starts the store's purchase flow for the chosen sku, with this device as
 * the purchase's account id.
 */
public class SubscriptionChoiceListener implements DialogInterface.OnClickListener {
    public final PurchaseRunnable owner;
    public final byte kind;

    public SubscriptionChoiceListener(PurchaseRunnable owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PriceInfo activity = ((PurchaseHandler) owner.owner).activity;
        if (kind != 0) {
            Log.d("PriceInfo", "subscription period chosen: " + which + ", sku " + activity.selectedSku);
            return;
        }
        // Closes the dialog before starting the flow. The purchase result then arrives through the
        // activity's purchaseCallback, not through this listener.
        dialog.dismiss();
        activity.iabHelper.launchPurchaseFlow(activity, activity.selectedSku, owner.skus, activity.purchaseCallback,
                AppContext.getInstance().getDeviceIdentifier());
    }
}
