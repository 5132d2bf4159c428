/*
 * The same four names as RedirectResult in a different order, so their ordinals differ.
 */
package unnamed;

/**
 * Outcome of following a redirect.
 */
public enum RedirectStatus {
    Redirected, Cancelled, RedirectCancelled, None
}
