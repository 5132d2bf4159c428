/*
 * Coordinates the two callbacks of one inventory query through one-element arrays used as shared
 * mutable cells. Each half stores its list in its own slot, raises its own done flag, and calls
 * the listener only if the other half's flag is already up. The two public constructors differ
 * only in which array becomes the slot, and both feed one private constructor. Both halves must
 * receive the same purchases, extra and product-details array objects, or the final call reads
 * cells the other half never filled.
 */
package unnamed;

import java.util.List;

/**
 * One half of an inventory query: the purchases query or the product-details query. Each half
 * fills its own result slot and done flag; the half that finishes second (the other's flag, ready,
 * already set) tells the listener the result, the purchases, the third list and the product
 * details. Field pairs name the same slot (queried/doneFlags, resultLists/results,
 * sku/tag, skuList/keys, extra/indexes, listener/callback).
 */
public final class InventoryCallback {
    public final boolean[] queried, doneFlags, ready;
    public final List[] resultLists, results, skuList, keys, extra, indexes;
    public final InventoryListener2 listener, callback;
    public AlertDialogBuilder sku, tag;
    /**
     * Always the product-details cell, whichever half this is, so the listener's last argument is
     * read from here.
     */
    private final List[] productSlot;

    /** The purchases half: its slot is the purchases list. */
    public InventoryCallback(List[] purchases, boolean[] done, boolean[] otherDone, InventoryListener2 listener,
                             AlertDialogBuilder result, List[] extra, List[] productDetails) {
        this(done, purchases, otherDone, listener, result, purchases, extra, productDetails);
    }

    /** The product-details half: its slot is the product list. */
    public InventoryCallback(boolean[] done, List[] productDetails, boolean[] otherDone, InventoryListener2 listener,
                             AlertDialogBuilder result, List[] purchases, List[] extra) {
        this(done, productDetails, otherDone, listener, result, purchases, extra, productDetails);
    }

    private InventoryCallback(boolean[] done, List[] slot, boolean[] otherDone, InventoryListener2 listener,
                              AlertDialogBuilder result, List[] purchases, List[] extraList, List[] productDetails) {
        this.queried = this.doneFlags = done;
        this.resultLists = this.results = slot;
        this.ready = otherDone;
        this.listener = this.callback = listener;
        this.sku = this.tag = result;
        this.skuList = this.keys = purchases;
        this.extra = this.indexes = extraList;
        this.productSlot = productDetails;
    }

    /** The query failed: the listener is told this result instead of the successful one. */
    public void fail(PurchasesResult failure) {
        // Replaces only this half's result. If the other half finishes second, its own result is
        // the one passed to the listener.
        sku = tag = new AlertDialogBuilder(failure.responseCode, failure.debugMessage);
    }

    /** This half's list has arrived; the listener is told once both halves are done. */
    public void onInventory(List items) {
        results[0] = items;
        doneFlags[0] = true;
        // Example: purchases arrive first while the other flag is false, so nothing is sent. The
        // details arrive next, find the purchases flag set, and call the listener with both cells
        // filled.
        if (ready[0]) {
            listener.onDetailsLoaded(tag, keys[0], indexes[0], productSlot[0]);
        }
    }

    public void deliver(List items) {
        onInventory(items);
    }
}
