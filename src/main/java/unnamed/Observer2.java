/*
 * A two-method callback: onUpdate takes a PurchasesResult, and onComplete takes nothing.
 */
package unnamed;

public interface Observer2 {
    void onComplete();

    void onUpdate(PurchasesResult purchasesResult);
}
