/*
 * Holds one fixed int; the private constructor prevents instances.
 */
package unnamed;

/**
 * A constant of the billing library that its log code reads when it loads.
 */
public final class BillingConstants {
    public static final int CODE = 0;

    private BillingConstants() {
    }
}
