/*
 * Adds no fields or behaviour; it only forwards the code and message to PurchasesResult.
 */
package unnamed;

/**
 * The billing result that the connection hands to its listeners; the same as PurchasesResult.
 */
public class BillingResult extends PurchasesResult {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
