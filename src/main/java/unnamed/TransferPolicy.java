/*
 * Callbacks on a TransferTarget: takeOver acts on it, and recheck returns a boolean for it.
 */
package unnamed;

public interface TransferPolicy {
    void takeOver(TransferTarget transferTarget);

    boolean recheck(TransferTarget transferTarget);
}
