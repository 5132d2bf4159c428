/*
 * Each constructor picks a role: the HTTP-stack constructor builds a fresh NetworkUtilities for
 * the superclass and keeps the stack, and the other two set stack to null and pass their arguments
 * through.
 */
package unnamed;

/**
 * A ViewHelper with more roles, by constructor: built on the HTTP stack it is the request queue's
 * network (ViewHelper of kind 12 over the HTTP client: performRequest with retries); built with two
 * objects and a kind it is that ViewHelper callback (kind 11: the key download of AppContext, kind
 * 27: the billing setup listener of BillingManager); built with a kind and a flag it is the
 * billing product parameters (the product's details and the chosen offer token).
 */
public class ProductParams extends ViewHelper {
    /** The HTTP stack this network was built on (its TLS settings); null for the other roles. */
    public final CanvasTransform stack;
    /**
     * No constructor sets this or offerToken; both are filled in afterwards for the
     * billing-parameter role.
     */
    public ProductInfo productDetails;
    public String offerToken;

    public ProductParams(CanvasTransform stack) {
        super(new NetworkUtilities());
        this.stack = stack;
    }

    public ProductParams(Object holder, Object target, byte kind) {
        super(holder, target, kind);
        this.stack = null;
    }

    public ProductParams(byte kind, boolean flag) {
        super(kind, flag);
        this.stack = null;
    }
}
