/*
 * Preallocated results shared by every caller, each pairing a response code with its debug
 * message; only OK carries code 0, which the connection's callbacks treat as success.
 */
package unnamed;

/**
 * The fixed billing results the connection reports.
 */
public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult SERVICE_UNAVAILABLE = new BillingResult(2, "Service unavailable on device.");
    public static final BillingResult UNSUPPORTED = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult SERVICE_ERROR = new BillingResult(6, "Service connection error.");
    /**
     * -1 is what BillingConnection answers for calls made while it is not in state 2.
     */
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1, "Service not connected. Please start a connection before using the service.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = new BillingResult(-2, "Feature not supported.");

    private BillingResults() {
    }
}
