/*
 * Chain of default methods: onDetailsLoaded forwards to onResult, then to onInventoryQueried, then
 * to dispatchResults. A listener that overrides one link receives every call that enters at that
 * link or above it; calls entering below it never reach it.
 */
package unnamed;

import java.util.List;

/**
 * Receives the inventory of a billing query: the result, the purchases, the third list of the
 * query and the product details. The listeners name their method differently; each name forwards
 * to the next, so whichever one a listener overrides receives the inventory.
 */
public interface InventoryListener2 {
    default void onDetailsLoaded(AlertDialogBuilder result, List purchases, List extra, List productDetails) {
        onResult(result, purchases, extra, productDetails);
    }

    default void onResult(AlertDialogBuilder result, List purchases, List extra, List productDetails) {
        onInventoryQueried(result, purchases, extra, productDetails);
    }

    default void onInventoryQueried(AlertDialogBuilder result, List purchases, List extra, List productDetails) {
        dispatchResults(result, purchases, extra, productDetails);
    }

    /**
     * End of the chain; if a listener overrides none of the four methods, the inventory is
     * dropped.
     */
    default void dispatchResults(AlertDialogBuilder result, List purchases, List extra, List productDetails) {
    }
}
