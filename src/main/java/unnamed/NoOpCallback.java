/*
 * Empty EventCallback implementation with no members of its own.
 */
package unnamed;

public final class NoOpCallback implements EventCallback {
}
