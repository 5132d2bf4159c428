/*
 * Four constants; NULL is an ordinary enum value, not a Java null.
 */
package unnamed;

/** A colour channel of the LED bar; NULL when no colour is lit. */
public enum TintChannel {
    RED, GREEN, BLUE, NULL
}
