/*
 * A single-method callback; implementations receive the setup result in onStatus.
 */
package unnamed;

/**
 * Told when the billing setup has finished, with its result (code 0 is success).
 */
public interface BillingListener {
    void onStatus(AlertDialogBuilder result);
}
