/*
 * Three states; SUCCESS and FAILED are the two outcomes that end PENDING.
 */
package unnamed;

/** How far the application's start-up work has got; the start screen waits while it is PENDING. */
public enum AppStatus {
    PENDING, SUCCESS, FAILED
}
