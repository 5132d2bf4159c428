/*
 * Four outcomes compared by identity; the declaration order fixes each ordinal.
 */
package unnamed;

/**
 * Outcome of a redirect check.
 */
public enum RedirectResult {
    None,
    Redirected,
    Cancelled,
    RedirectCancelled
}
