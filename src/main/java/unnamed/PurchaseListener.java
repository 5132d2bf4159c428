/*
 * Single-method callback taking an AlertDialogBuilder and a billing-library Purchase.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

public interface PurchaseListener {
    void onPurchase(AlertDialogBuilder dialog, Purchase purchase);
}
