/*
 * Immutable wrapper around one ProductParams reference.
 */
package unnamed;

/**
 * The parameters of one product of a purchase flow.
 */
public final class ProductItemWrapper {
    public final ProductParams params;

    public ProductItemWrapper(ProductParams params) {
        this.params = params;
    }
}
