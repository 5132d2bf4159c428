/*
 * Immutable product entry; productType is always "subs", whatever the builder holds.
 */
package unnamed;

/**
 * One product of a product-details query: its id and type (subscriptions).
 */
public final class ProductItem {
    public final String productId;
    public final String productType = "subs";

    public ProductItem(AcknowledgeParams builder) {
        this.productId = builder.purchaseToken;
    }
}
