/*
 * Billing result holder. The constructor passes the response code on to its superclass, keeps it
 * and the message in final fields, and always sets sku to 0.
 */
package unnamed;

/**
 * The result of a billing call: the response code (0 OK, 1 user cancelled, 2 service unavailable,
 * 3 billing unavailable, -1 service disconnected, -2 feature not supported, -3 service timeout,
 * 6 error ...), a debug message, and the sub-response code of a purchase update (sku; 0 none).
 */
public class PurchasesResult extends rn {
    public final int responseCode;
    public final String debugMessage;
    public final int sku;

    public PurchasesResult(int responseCode, String debugMessage) {
        super(responseCode);
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.sku = 0;
    }

    @Override
    public String toString() {
        // The text leaves sku out; for example, code 1 with message Canceled gives Response Code:
        // 1, Debug Message: Canceled.
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
