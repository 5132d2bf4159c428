/*
 * Adapter that builds its PurchaseRunnable at construction and runs it when run is called. All
 * arguments, including kind, are passed through unchanged, so the captured data is fixed before
 * the runnable is posted.
 */
package unnamed;

import java.util.List;

/**
 * Applies the store inventory of the help screen's premium purchase on the UI thread: the
 * {@link PurchaseRunnable} step of the same kind (0) with the listener as owner.
 */
public class InventoryRunnable implements Runnable {
    public final PurchaseRunnable step;

    public InventoryRunnable(PremiumPurchaseListener owner, AlertDialogBuilder result, List purchased, List availableOffers,
                             List ineligibleOffers, byte kind) {
        step = new PurchaseRunnable(owner, result, purchased, availableOffers, ineligibleOffers, kind);
    }

    @Override
    public void run() {
        step.run();
    }
}
