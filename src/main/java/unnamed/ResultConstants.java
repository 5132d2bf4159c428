/*
 * One shared BillingResult, with code -3, made once when the class loads.
 */
package unnamed;

/**
 * The result reported when a billing call takes too long.
 */
public final class ResultConstants {
    public static final BillingResult DEFAULT_RESULT = new BillingResult(-3, "Timeout communicating with service.");

    private ResultConstants() {
    }
}
