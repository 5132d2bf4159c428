/*
 * Holds one string, the purchase token, tagged by a kind byte that is fixed at construction;
 * purchaseToken stays null until a caller sets it.
 */
package unnamed;

/**
 * A purchase token or product id, by kind: 5 the parameters of an acknowledgement (the purchase
 * token), 7 a product-id builder for a product query.
 */
public final class AcknowledgeParams {
    public final byte kind;
    public String purchaseToken;

    public AcknowledgeParams(byte kind) {
        this.kind = kind;
    }
}
