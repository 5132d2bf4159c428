package unnamed;

/**
 * The billing client as its thread factory sees it: the base of BillingConnection.
 */
public abstract class BillingClientCore {
}
